/*
 * Asks the system DownloadManager to fetch the PDF export for an id from the address Config
 * builds, and keeps a notification visible after the download completes.
 */
package dravavel.seino.myapplication.classes

import android.app.DownloadManager
import android.content.Context
import android.net.Uri

class PropertyPDF {
    fun downloadPDF(context: Context, id:String){
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri: Uri = Uri.parse(Config().EXPORT_PDF(id))
        val request = DownloadManager.Request(uri)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        downloadManager.enqueue(request)
    }
}
