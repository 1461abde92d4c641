package com.blizzard.tool.base.live

import androidx.lifecycle.MutableLiveData

/** A value that screens observe. */
class Live<T> : MutableLiveData<T>()
