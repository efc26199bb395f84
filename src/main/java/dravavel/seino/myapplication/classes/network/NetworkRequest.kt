/*
 * Keeps one Volley request queue for the whole process behind a synchronized singleton.
 * getInstance builds the object on first use, and its init lazily creates the queue from the
 * stored application context. addToRequestQueue and cancelAll both go to that one queue, so a
 * request tagged by one caller can be cancelled with the same tag from anywhere.
 */
package dravavel.seino.myapplication.classes.network

import android.content.Context

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

class NetworkRequest private constructor(context: Context){
    private var mRequestQueue : RequestQueue?= null

    init {
        // Must come before the next line, because the requestQueue getter reads mCtx and a
        // lateinit read before assignment throws.
        mCtx = context.applicationContext
        mRequestQueue = requestQueue
    }

    companion object {
        private lateinit var mCtx : Context
        private var mInstance: NetworkRequest ?= null
        /**
         * Synchronized so two threads can't both see null and build two instances. Only the first
         * caller's application context is kept; later contexts are ignored.
         */
        @Synchronized
        fun getInstance(context: Context): NetworkRequest{
            if (mInstance == null){
                mInstance = NetworkRequest(context)
            }
            return mInstance as NetworkRequest
        }
    }

    private val requestQueue: RequestQueue
        get() {
            if (mRequestQueue == null)
                mRequestQueue = Volley.newRequestQueue(mCtx.applicationContext)
            return mRequestQueue!!
        }

    fun <ANY> addToRequestQueue(req: Request<ANY>) {
        requestQueue.add(req)
    }

    fun cancelAll(tag: Any) {
        requestQueue.cancelAll(tag)
    }

}
