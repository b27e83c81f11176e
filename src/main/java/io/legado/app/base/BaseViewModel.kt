/*
 * Gives each screen's view model a main-thread coroutine scope tied to its life: execute starts
 * work on it through Coroutine, and toastOnUi shows a toast from any thread.
 */
package io.legado.app.base

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import io.legado.app.help.coroutine.Coroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

open class BaseViewModel(application: Application) : AndroidViewModel(application),
    CoroutineScope by MainScope() {

    /**
     * Runs [block] off the main thread.
     */
    fun <T> execute(block: suspend CoroutineScope.() -> T): Coroutine<T> = Coroutine(this, block = block)

    override fun onCleared() {
        super.onCleared()
        // Cancels the scope, stopping any running block and every pending Coroutine callback.
        cancel()
    }

    fun toastOnUi(message: CharSequence?) {
        launch(Dispatchers.Main) {
            Toast.makeText(getApplication(), message, Toast.LENGTH_SHORT).show()
        }
    }
}
