package com.renrilin.stepaward.module.weightmanage

import com.renrilin.stepaward.business.web.SceneSdkWebFragment

/** The weight tab: a web tab page. */
class WeightManageFragment : SceneSdkWebFragment()
