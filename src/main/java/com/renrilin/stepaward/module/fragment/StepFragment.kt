package com.renrilin.stepaward.module.fragment

import com.renrilin.stepaward.business.web.SceneSdkWebFragment

/** The step tab of the older style: a web tab page. */
class StepFragment : SceneSdkWebFragment()
