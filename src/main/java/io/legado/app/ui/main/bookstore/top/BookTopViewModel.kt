/*
 * Holds no state or behaviour beyond what BaseViewModel supplies.
 */
package io.legado.app.ui.main.bookstore.top

import android.app.Application

import io.legado.app.base.BaseViewModel

class BookTopViewModel(application: Application) : BaseViewModel(application)
