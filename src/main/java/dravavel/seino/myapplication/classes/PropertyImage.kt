/*
 * Converts images for the app. getBitmap loads a picture from a content URI string, rotates it by
 * 90 degrees through flipIMage and fixOrientation if it is landscape, and scales the result to 200
 * by 240 pixels. encodeToBase64 turns a bitmap into JPEG bytes as Base64 text, and
 * decodeFromBase64 reverses that.
 */
package dravavel.seino.myapplication.classes

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import java.io.ByteArrayOutputStream

class PropertyImage{
    fun getBitmap(context:AppCompatActivity, data:String): Bitmap {
        var btm: Bitmap
        val uri = Uri.parse(data)
        btm = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri)
        // The scale ignores the aspect ratio, so a rotated 3000x4000 photo is squeezed to exactly
        // 200x240.
        btm = Bitmap.createScaledBitmap(flipIMage(btm),200,240,true)
        return btm
    }

    fun flipIMage(bmp:Bitmap): Bitmap {
        val matrix = Matrix()
        val rotate = fixOrientation(bmp)
        matrix.postRotate(rotate.toFloat())
        matrix.preScale(1.0f ,1.0f)
        return Bitmap.createBitmap(bmp, 0,0, bmp.width, bmp.height, matrix, true)
    }

    // landscape images are rotated to portrait
    fun fixOrientation(bmp:Bitmap):Int{
        var rotate = 0
        if ( bmp.width > bmp.height){
            rotate = 90
        }
        return rotate
    }
    fun encodeToBase64(image: Bitmap): String {
        val baos = ByteArrayOutputStream()
        // Quality 100 is the highest JPEG setting, so the encoded text is as large as it can be.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val b = baos.toByteArray()
        val encodedImage = Base64.encodeToString(b, Base64.DEFAULT)
        Log.e("LOOK", encodedImage)
        return encodedImage
    }

    fun decodeFromBase64(input:String):Bitmap{
        val decodeByteArray=Base64.decode(input,Base64.DEFAULT)
        val img=BitmapFactory.decodeByteArray(decodeByteArray,0,decodeByteArray.size)
        return img
    }
}
