package io.legado.app.model.webBook

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.legado.app.data.entities.BookSource
import io.legado.app.help.coroutine.Coroutine
import io.legado.app.utils.TopUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.coroutines.CoroutineContext

/**
 * The bookstore server's client. Each call fetches its URL and parses the reply in [context];
 * failures reach onError.
 */
class WebBook(val bookSource: BookSource) {

    fun getTopListPage(scope: CoroutineScope, context: CoroutineContext = Dispatchers.IO) =
        Coroutine.async(scope, context) { get<TopBookListPage>("top/page") }

    fun getTopBanner(scope: CoroutineScope, context: CoroutineContext = Dispatchers.IO) =
        Coroutine.async(scope, context) { get<TopBanner>("top/banner") }

    fun getTopList(
        scope: CoroutineScope, ranking: String, period: String, page: Int,
        context: CoroutineContext = Dispatchers.IO
    ) = Coroutine.async(scope, context) {
        get<TopBookList>("top/list", "ranking" to ranking, "period" to period, "page" to page)
    }

    fun getSortList(
        scope: CoroutineScope, category: String, sort: String, page: Int,
        context: CoroutineContext = Dispatchers.IO
    ) = Coroutine.async(scope, context) {
        get<TopBookList>("sort/list", "category" to category, "sort" to sort, "page" to page)
    }

    fun getUserList(
        scope: CoroutineScope, type: String, page: Int,
        context: CoroutineContext = Dispatchers.IO
    ) = Coroutine.async(scope, context) {
        get<TopBookUser>("user/list", "type" to type, "page" to page)
    }

    fun getUserListDetail(
        scope: CoroutineScope, listId: String,
        context: CoroutineContext = Dispatchers.IO
    ) = Coroutine.async(scope, context) {
        get<TopBookUserList>("user/detail", "id" to listId)
    }

    fun searchBook(
        scope: CoroutineScope, key: String, page: Int,
        context: CoroutineContext = Dispatchers.IO
    ) = Coroutine.async(scope, context) {
        get<TopBookList>("search", "key" to key, "page" to page)
    }

    private inline fun <reified T> get(path: String, vararg params: Pair<String, Any>): T {
        val query = (listOf("sex" to TopUtils.sex) + params).joinToString("&") { (k, v) ->
            "$k=" + URLEncoder.encode(v.toString(), "UTF-8")
        }
        val connection = URL("${bookSource.bookSourceUrl}/$path?$query").openConnection() as HttpURLConnection
        try {
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            return moshi.adapter(T::class.java).fromJson(body)!!
        } finally {
            connection.disconnect()
        }
    }

    private companion object {
        val moshi: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    }
}
