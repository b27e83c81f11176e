/*
 * Holds nothing beyond what BaseViewModel gives it, since the class body is empty.
 */
package io.legado.app.ui.main.bookstore.top

import android.app.Application

import io.legado.app.base.BaseViewModel

class BookUserViewModel(application: Application) : BaseViewModel(application) {
}
