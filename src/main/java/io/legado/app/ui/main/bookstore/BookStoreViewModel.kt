/*
 * Holds no state; the fragment uses it only as its typed ViewModel.
 */
package io.legado.app.ui.main.bookstore

import android.app.Application
import io.legado.app.base.BaseViewModel

class BookStoreViewModel(application: Application) : BaseViewModel(application) {

}
