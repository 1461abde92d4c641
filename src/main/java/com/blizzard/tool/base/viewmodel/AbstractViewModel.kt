/*
 * Common base for the module's view models; it adds no members to ViewModel.
 */
package com.blizzard.tool.base.viewmodel

import androidx.lifecycle.ViewModel

abstract class AbstractViewModel : ViewModel()
