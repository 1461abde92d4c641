/*
 * Nine subclasses of SceneSdkWebFragment that add no members, so each mine tab behaves exactly
 * like its parent and differs from the others only by its class.
 */
package com.renrilin.stepaward.module.mine

import com.renrilin.stepaward.business.web.SceneSdkWebFragment

/** The "mine" tab of each style: web tab pages. */
class MineFrag : SceneSdkWebFragment()

class FakeMineFragment : SceneSdkWebFragment()

class HappyStepMineFragment : SceneSdkWebFragment()

class TaurusMineFragment : SceneSdkWebFragment()

class DropMineFragment : SceneSdkWebFragment()

class PocketStepMineFragment : SceneSdkWebFragment()

class SumMoreStepMineFragment : SceneSdkWebFragment()

class AuroraMineFragment : SceneSdkWebFragment()

class RainbowMineFragment : SceneSdkWebFragment()
