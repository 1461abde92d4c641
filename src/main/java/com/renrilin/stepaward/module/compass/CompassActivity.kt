package com.renrilin.stepaward.module.compass

import com.renrilin.stepaward.business.web.SceneSdkWebFragment

/** The compass tab: a web tab page. */
class CompassActivity : SceneSdkWebFragment()
