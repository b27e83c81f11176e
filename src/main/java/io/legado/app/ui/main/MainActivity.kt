/*
 * Shows BookStoreFragment in the content area; after a recreation the fragment manager restores
 * it, so it is added only when there is no saved state.
 */
package io.legado.app.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.legado.app.ui.main.bookstore.BookStoreFragment

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, BookStoreFragment())
                .commit()
        }
    }
}
