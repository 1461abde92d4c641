package com.renrilin.stepaward.module.fuli.fragment

import com.renrilin.stepaward.business.web.SceneSdkWebFragment

/** The welfare tab: a web tab page. */
class FuLiFragment : SceneSdkWebFragment()

/** The welfare tab whose content the server chooses: a web tab page. */
class DynamicFuLiFragment : SceneSdkWebFragment()
