package com.renrilin.stepaward.business.net.bean.guide

/** The reward the server gives for the new user's guide. */
class GuideRewardInfo
