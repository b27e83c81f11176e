/*
 * Each endpoint method passes a path and its parameters to get inside a Coroutine on the caller's
 * scope, so request and JSON parsing run in that block on the IO pool; get's type argument picks
 * the class Moshi parses into.
 */
package io.legado.app.model.webBook

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.legado.app.data.entities.BookSource
import io.legado.app.help.coroutine.Coroutine
import io.legado.app.utils.TopUtils
import kotlinx.coroutines.CoroutineScope
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The bookstore server's client. Each call fetches its URL and parses the reply off the main
 * thread; failures reach onError.
 */
class WebBook(val bookSource: BookSource) {

    fun getTopListPage(scope: CoroutineScope) =
        Coroutine(scope) { get<TopBookListPage>("top/page") }

    fun getTopBanner(scope: CoroutineScope) =
        Coroutine(scope) { get<TopBanner>("top/banner") }

    fun getTopList(scope: CoroutineScope, ranking: String, period: String, page: Int) = Coroutine(scope) {
        get<TopBookList>("top/list", "ranking" to ranking, "period" to period, "page" to page)
    }

    fun getSortList(scope: CoroutineScope, category: String, sort: String, page: Int) = Coroutine(scope) {
        get<TopBookList>("sort/list", "category" to category, "sort" to sort, "page" to page)
    }

    fun getUserList(scope: CoroutineScope, type: String, page: Int) = Coroutine(scope) {
        get<TopBookUser>("user/list", "type" to type, "page" to page)
    }

    fun getUserListDetail(scope: CoroutineScope, listId: String) = Coroutine(scope) {
        get<TopBookUserList>("user/detail", "id" to listId)
    }

    fun searchBook(scope: CoroutineScope, key: String) = Coroutine(scope) {
        get<TopBookList>("search", "key" to key)
    }

    private inline fun <reified T> get(path: String, vararg params: Pair<String, Any>): T {
        // sex goes first, then params in order; values are URL-encoded after toString, keys are
        // not. Searching "a b" as man gives sex=man&key=a+b.
        val query = (listOf("sex" to TopUtils.sex) + params).joinToString("&") { (k, v) ->
            "$k=" + URLEncoder.encode(v.toString(), "UTF-8")
        }
        val connection = URL("${bookSource.bookSourceUrl}/$path?$query").openConnection() as HttpURLConnection
        try {
            // getInputStream throws for an HTTP error status, so such a reply fails the block like
            // a network error.
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            // A reply of JSON null makes fromJson return null and !! throw.
            return moshi.adapter(T::class.java).fromJson(body)!!
        } finally {
            connection.disconnect()
        }
    }

    private companion object {
        /**
         * One Moshi shared by every WebBook; KotlinJsonAdapterFactory lets it map Kotlin classes
         * by reflection.
         */
        val moshi: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    }
}
