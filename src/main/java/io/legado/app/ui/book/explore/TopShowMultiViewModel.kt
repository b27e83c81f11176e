/*
 * Declares a view model with nothing beyond what BaseViewModel provides.
 */
package io.legado.app.ui.book.explore

import android.app.Application
import io.legado.app.base.BaseViewModel

class TopShowMultiViewModel(application: Application) : BaseViewModel(application) {

}
