package io.legado.app.ui.main

import android.app.Application
import io.legado.app.base.BaseViewModel

/**
 * Shared by the bookstore's fragments through activityViewModels.
 */
class MainViewModel(application: Application) : BaseViewModel(application)
