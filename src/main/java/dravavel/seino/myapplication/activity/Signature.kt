/*
 * Lets the user draw a signature on a SignaturePad, then saves it as a JPEG under the public
 * Pictures/SignaturePad folder and asks the media scanner to index it. The Save and Clear buttons
 * are enabled when the pad reports a signature and disabled when it is cleared. On Save, for the
 * action "Pihak 1" or "Pihak 2", the bitmap is shown in that party's static image view on
 * Persetujuan, and its Base64 text is put in the matching text field. The activity then closes.
 * The action comes from the "Signature" intent extra and is also shown as the toolbar title.
 */
package dravavel.seino.myapplication.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.github.gcacace.signaturepad.views.SignaturePad
import dravavel.seino.myapplication.R
import dravavel.seino.myapplication.classes.PropertyImage
import dravavel.seino.myapplication.fragment.Persetujuan
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class Signature : AppCompatActivity(), View.OnClickListener, SignaturePad.OnSignedListener {

    /**
     * Stays null until createSignature runs; onClick reads it straight after that call.
     */
    private var signatureBitmap:Bitmap? = null
    /**
     * Only the exact values "Pihak 1" and "Pihak 2" send the result back; it is null when the
     * extra is missing.
     */
    private var signatureAction:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.signature)

        initContent()
    }

    override fun onClick(v: View) {
        if(v.id == R.id.btn_clear){
            findViewById<SignaturePad>(R.id.signature_pad).clear()
        }else if(v.id == R.id.btn_save){
            // This must run before the branch below, because it is what fills signatureBitmap.
            createSignature()
            if (signatureAction == "Pihak 1"){
                Persetujuan.getStrEncodeSignaturePihakPertama!!.setText(PropertyImage().encodeToBase64(signatureBitmap!!))
                Persetujuan.getDataSignaturePihakPertama!!.setImageBitmap(signatureBitmap)
            }else if (signatureAction == "Pihak 2"){
                Persetujuan.getStrEncodeSignaturePihakKedua!!.setText(PropertyImage().encodeToBase64(signatureBitmap!!))
                Persetujuan.getDataSignaturePihakKedua!!.setImageBitmap(signatureBitmap)
            }

            // The activity closes after any save; for any other action value the JPEG is still
            // written, but nothing is handed back.
            onBackPressed()
        }
    }

    override fun onStartSigning() {}

    override fun onSigned() {
        // onClear reverses this, so both buttons follow whether the pad holds a stroke; their
        // state at start comes from the layout.
        findViewById<Button>(R.id.btn_save).isEnabled = true
        findViewById<Button>(R.id.btn_clear).isEnabled = true
    }

    override fun onClear() {
        findViewById<Button>(R.id.btn_clear).isEnabled = false
        findViewById<Button>(R.id.btn_save).isEnabled = false
    }

    private fun initContent(){
        signatureAction = intent.getStringExtra("Signature")
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.title = signatureAction
        event()
    }

    private fun event(){
        findViewById<Button>(R.id.btn_clear).setOnClickListener(this)
        findViewById<Button>(R.id.btn_save).setOnClickListener(this)
        findViewById<SignaturePad>(R.id.signature_pad).setOnSignedListener(this)
    }

    private fun createSignature(){
        val signatureBitmap = findViewById<SignaturePad>(R.id.signature_pad)!!.signatureBitmap

        this.signatureBitmap = signatureBitmap

        addJpgSignatureToGallery(signatureBitmap!!)
    }

    private fun getAlbumStorageDir(albumName: String): File {
        val file = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES),
            albumName
        )

        // mkdirs also returns false when the folder already exists, so this is only logged, and
        // the path is returned anyway.
        if (!file.mkdirs()) {
            Log.d("TAG", "Directory not created")
        }

        return file
    }

    private fun saveBitmapToJPG(bitmap: Bitmap, photo: File){
        // The signature is drawn onto a new opaque copy of the same size, so the original bitmap
        // is left as it is.
        val newBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBitmap)

        // JPEG has no alpha, so paint a white background under the signature
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(bitmap, 0f, 0f, null)

        try {
            val stream = FileOutputStream(photo)
            // Quality 80 on the 0–100 scale; errors are only printed, so callers go on as if the
            // write worked.
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
            stream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (er: IOException){
            er.printStackTrace()
        }
    }

    private fun addJpgSignatureToGallery(signature: Bitmap): Boolean {
        // Names the file Signature_ followed by the current milliseconds, so saves made in
        // different milliseconds do not overwrite each other.
        val photo = File(getAlbumStorageDir("SignaturePad"), String.format("Signature_%d.jpg", System.currentTimeMillis()))

        saveBitmapToJPG(signature, photo)
        scanMediaFile(photo)

        // This is true whether or not the write succeeded.
        return true
    }

    private fun scanMediaFile(photo: File) {
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val contentUri = Uri.fromFile(photo)

        mediaScanIntent.data = contentUri

        // The broadcast asks the media scanner to index the new JPEG by its file Uri.
        this.sendBroadcast(mediaScanIntent)
    }
}
