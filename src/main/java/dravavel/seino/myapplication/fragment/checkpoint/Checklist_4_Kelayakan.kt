/*
 * A checklist page with nine checkboxes, a kilometer field and a required photo, and each checkbox
 * left unticked shows a button for entering a written reason. Answers live in one Data object:
 * ticks as the strings "true" or "false", and reasons as strings or null. On creation the ticks
 * are reset, setBundle is called, and the stored state is pushed back onto the widgets. Every
 * click goes through onClick. Leaving the page forward or back runs getData to normalise the
 * answers and getBundle to hand them to the next fragment. The photo path runs from openCamera
 * through the camera app to onActivityResult, which relabels txtPhoto so the Next check passes.
 */
package dravavel.seino.myapplication.fragment.checkpoint

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import dravavel.seino.myapplication.R
import dravavel.seino.myapplication.classes.Config
import dravavel.seino.myapplication.classes.Data
import dravavel.seino.myapplication.classes.PropertyFragment
import dravavel.seino.myapplication.classes.PropertyImage
import dravavel.seino.myapplication.classes.PropertyToast
import dravavel.seino.myapplication.fragment.Search

/**
 * The fragment is its own click listener: event() registers it on every control, and onClick tells
 * the sources apart by view id.
 */
class Checklist_4_Kelayakan : Fragment(), View.OnClickListener {

    /**
     * One Bundle instance is reused for every navigation, and getBundle returns this same object
     * each time.
     */
    private val bundle = Bundle()
    /**
     * Holds every answer on this page. The widgets are only the display, so navigation and state
     * saving read from here, not from the views.
     */
    private val data = Data()
    // Kept in the arguments, which are saved with the fragment, so a screen rebuilt while the
    // camera app was open still knows where the photo went.
    private var imageUri: Uri?
        get() = arguments!!.getParcelable("ImageUri")
        set(value) = arguments!!.putParcelable("ImageUri", value)

    private fun getCollectQTY() {
    }

    /**
     * The layout is inflated with attachToRoot false, because the fragment manager attaches the
     * returned view. All wiring happens in initContent before the view is returned.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.checklist_4_kelayakan, container, false)
        initContent(view)
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The arguments are saved with the fragment, so a screen rebuilt later reads back the
        // answers given here rather than the ones it was opened with.
        data.getBundle(arguments!!)
    }

    @SuppressLint("RestrictedApi")
    override fun onClick(view: View?) {
        // Next is the only exit that validates. Previous and the other controls skip the photo and
        // kilometer checks.
        if (view!!.id == R.id.constraintLayoutFabNext) {

            // The photo counts as missing while txtPhoto still reads "Take Photo", since
            // onActivityResult replaces that text after a successful capture. A kilometer field
            // that is empty or null also blocks moving on.
            if (requireView().findViewById<TextView>(R.id.txtPhoto).text == "Take Photo" || requireView().findViewById<EditText>(
                            R.id.txtKilometer
                    ).text.isNullOrEmpty()
            ) {
                errorText()
            } else {
                // getData must run before getBundle so that the normalised values, not raw nulls,
                // go to the next fragment.
                getData()
                PropertyFragment().LoadFragment(
                        R.id.frameLayoutChild,
                        activity,
                        Checklist_4_Aksesoris(),
                        getBundle()
                )
            }
        } else if (view.id == R.id.constraintLayoutFabPrevious) {
            // Going back to Search still collects and passes the answers, but it does not require
            // a photo or kilometer. The fragment is loaded into frameLayoutParent, not the child
            // frame.
            getData()
            PropertyFragment().LoadFragment(
                    R.id.frameLayoutParent,
                    activity,
                    Search(),
                    getBundle()
            )
        } else if (view.id == R.id.checkSTNK) {
            // The tick is stored as text, so isChecked true becomes "true" and false becomes
            // "false". Later code compares against these strings.
            data.stnk = requireView().findViewById<CheckBox>(R.id.checkSTNK).isChecked.toString()

            // A ticked item needs no reason, so its comment is dropped and the reason button
            // hidden. Unticking shows the button again but leaves the comment null until the user
            // enters one.
            if (data.stnk.equals("true")) {
                data.stnkComment = null
                requireView().findViewById<Button>(R.id.btnReason_STNK).visibility = View.GONE
            } else {
                requireView().findViewById<Button>(R.id.btnReason_STNK).visibility = View.VISIBLE
            }
        } else if (view.id == R.id.checkPajak) {
            data.pajak = requireView().findViewById<CheckBox>(R.id.checkPajak).isChecked.toString()

            if (data.pajak.equals("true")) {
                data.pajakComment = null
                requireView().findViewById<Button>(R.id.btnReason_Pajak).visibility = View.GONE
            } else {
                requireView().findViewById<Button>(R.id.btnReason_Pajak).visibility = View.VISIBLE
            }
        } else if (view.id == R.id.checkKEUR) {
            data.keur = requireView().findViewById<CheckBox>(R.id.checkKEUR).isChecked.toString()
            if (data.keur.equals("true")) {
                data.keurComment = null
                requireView().findViewById<Button>(R.id.btnReason_KEUR).visibility = View.GONE
            } else {
                requireView().findViewById<Button>(R.id.btnReason_KEUR).visibility = View.VISIBLE
            }
        } else if (view.id == R.id.checkBanStip) {
            data.banStip =
                    requireView().findViewById<CheckBox>(R.id.checkBanStip).isChecked.toString()
            if (data.banStip.equals("true")) {
                data.banStipComment = null
                requireView().findViewById<Button>(R.id.btnReason_BanStip).visibility = View.GONE
            } else {
                requireView().findViewById<Button>(R.id.btnReason_BanStip).visibility = View.VISIBLE
            }
        } else if (view.id == R.id.checkSpionLuarKiri) {
            data.spionLuarKiri =
                    requireView().findViewById<CheckBox>(R.id.checkSpionLuarKiri).isChecked.toString()
            if (data.spionLuarKiri.equals("true")) {
                data.spionLuarKiriComment = null
                requireView().findViewById<Button>(R.id.btnReason_SpionLuarKiri).visibility =
                        View.GONE
            } else {
                requireView().findViewById<Button>(R.id.btnReason_SpionLuarKiri).visibility =
                        View.VISIBLE
            }
        } else if (view.id == R.id.checkSpionLuarKanan) {
            data.spionLuarKanan =
                    requireView().findViewById<CheckBox>(R.id.checkSpionLuarKanan).isChecked.toString()
            if (data.spionLuarKanan.equals("true")) {
                data.spionLuarKananComment = null
                requireView().findViewById<Button>(R.id.btnReason_SpionLuarKanan).visibility =
                        View.GONE
            } else {
                requireView().findViewById<Button>(R.id.btnReason_SpionLuarKanan).visibility =
                        View.VISIBLE
            }
        } else if (view.id == R.id.checkSpionBulat) {
            data.spionBulat =
                    requireView().findViewById<CheckBox>(R.id.checkSpionBulat).isChecked.toString()
            if (data.spionBulat.equals("true")) {
                data.spionBulatComment = null
                requireView().findViewById<Button>(R.id.btnReason_SpionBulat).visibility = View.GONE
            } else {
                requireView().findViewById<Button>(R.id.btnReason_SpionBulat).visibility =
                        View.VISIBLE
            }
        } else if (view.id == R.id.checkSuratJalan) {
            data.suratJalan =
                    requireView().findViewById<CheckBox>(R.id.checkSuratJalan).isChecked.toString()
            if (data.suratJalan.equals("true")) {
                data.suratJalanComment = null
                requireView().findViewById<Button>(R.id.btnReason_SuratJalan).visibility = View.GONE
            } else {
                requireView().findViewById<Button>(R.id.btnReason_SuratJalan).visibility =
                        View.VISIBLE
            }
        } else if (view.id == R.id.checkSegelBox) {
            data.segelBox =
                    requireView().findViewById<CheckBox>(R.id.checkSegelBox).isChecked.toString()
            if (data.segelBox.equals("true")) {
                data.segelBoxComment = null
                requireView().findViewById<Button>(R.id.btnReason_SegelBox).visibility = View.GONE
            } else {
                requireView().findViewById<Button>(R.id.btnReason_SegelBox).visibility =
                        View.VISIBLE
            }
        } else if (view.id == R.id.btnReason_STNK) {
            // A null comment is passed as the text "null", which alertComment treats as no
            // existing comment. The action key must match a branch in generateComment, or the
            // entered text is discarded.
            alertComment("STNK", data.stnkComment.toString())
        } else if (view.id == R.id.btnReason_Pajak) {
            alertComment("Pajak", data.pajakComment.toString())
        } else if (view.id == R.id.btnReason_KEUR) {
            alertComment("KEUR", data.keurComment.toString())
        } else if (view.id == R.id.btnReason_BanStip) {
            alertComment("BanStip", data.banStipComment.toString())
        } else if (view.id == R.id.btnReason_SpionLuarKiri) {
            alertComment("SpionLuarKiri", data.spionLuarKiriComment.toString())
        } else if (view.id == R.id.btnReason_SpionLuarKanan) {
            alertComment("SpionLuarKanan", data.spionLuarKananComment.toString())
        } else if (view.id == R.id.btnReason_SpionBulat) {
            alertComment("SpionBulat", data.spionBulatComment.toString())
        } else if (view.id == R.id.btnReason_SuratJalan) {
            alertComment("SuratJalan", data.suratJalanComment.toString())
        } else if (view.id == R.id.btnReason_SegelBox) {
            alertComment("SegelBox", data.segelBoxComment.toString())
        } else if (view.id == R.id.IVTakePhoto) {
            openCamera()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // The activity is cast directly, so this throws if the fragment is detached or hosted by a
        // non-AppCompat activity.
        val activity = activity as AppCompatActivity
        // requestCode is not checked, so any successful result is taken as the camera capture
        // started by openCamera.
        if (resultCode == RESULT_OK) {
            // imageUri is read back from the arguments, which is where openCamera stored it. The
            // photo path is kept as the URI text, and getBitmap loads it from that text to show a
            // preview.
            data.dokumenFoto = imageUri.toString()
            activity.findViewById<ImageView>(R.id.IVTakePhoto)
                    .setImageBitmap(
                            PropertyImage().getBitmap(
                                    activity as AppCompatActivity,
                                    data.dokumenFoto!!
                            )
                    )
            if (!data.dokumenFoto.isNullOrEmpty()) {
                // Changing the label is what lets the Next button pass validation. Clearing the
                // error removes any "Cannot be Empty" mark left by an earlier errorText call.
                requireView().findViewById<TextView>(R.id.txtPhoto).text = "Photo Verified"
                requireView().findViewById<TextView>(R.id.txtPhoto).error = null
            }
        } else if (imageUri != null) {
            // No photo was taken, so the empty entry openCamera inserted is removed.
            activity.contentResolver.delete(imageUri!!, null, null)
        }
    }

    /**
     * The order matters. Listeners are attached first, then the ticks are reset to "false" before
     * setBundle, so anything setBundle puts into data is not overwritten. setContentView runs last
     * and reflects the final data on the widgets.
     */
    private fun initContent(mainView: View) {
        // Set Title Bar
        (activity as AppCompatActivity).supportActionBar!!.title = "Checklist 4"

        // Set Event
        event(mainView)

        // Set Data
        setData(mainView)

        // Set Bundle
        setBundle()

        // Set Content View
        setContentView(mainView)
    }

    @SuppressLint("SetTextI18n")
    private fun setContentView(content: View) {
        // Condition Box SerahTerima
        val arguments = this.arguments!!
        // arguments!! throws if the fragment was created without arguments.
        data.serahTerima = arguments.getString("SerahTerima")

        // Get Data Checkbox
        if (data.stnk.equals("true")) {
            content.findViewById<CheckBox>(R.id.checkSTNK).isChecked = true
            data.stnkComment = null
            content.findViewById<Button>(R.id.btnReason_STNK).visibility = View.GONE
        }

        if (data.pajak.equals("true")) {
            content.findViewById<CheckBox>(R.id.checkPajak).isChecked = true
            data.pajakComment = null
            content.findViewById<Button>(R.id.btnReason_Pajak).visibility = View.GONE
        }

        if (data.keur.equals("true")) {
            content.findViewById<CheckBox>(R.id.checkKEUR).isChecked = true
            data.keurComment = null
            content.findViewById<Button>(R.id.btnReason_KEUR).visibility = View.GONE
        }

        // The second group of checkboxes is restored only when a kilometer value exists. For
        // example, kilometer "120" fills the field and restores the ticks below. A null value or
        // the text "null" skips the whole block, leaving those six checkboxes unrestored.
        if ((data.kilometer.equals("null") or data.kilometer.equals(null)).not()) {
            content.findViewById<EditText>(R.id.txtKilometer).setText(data.kilometer.toString())

            if (data.banStip.equals("true")) {
                content.findViewById<CheckBox>(R.id.checkBanStip).isChecked = true
                data.banStipComment = null
                content.findViewById<Button>(R.id.btnReason_BanStip).visibility = View.GONE
            }

            if (data.spionLuarKiri.equals("true")) {
                content.findViewById<CheckBox>(R.id.checkSpionLuarKiri).isChecked = true
                data.spionLuarKiriComment = null
                content.findViewById<Button>(R.id.btnReason_SpionLuarKiri).visibility = View.GONE
            }

            if (data.spionLuarKanan.equals("true")) {
                content.findViewById<CheckBox>(R.id.checkSpionLuarKanan).isChecked = true
                content.findViewById<Button>(R.id.btnReason_SpionLuarKanan).visibility = View.GONE
                data.spionLuarKananComment = null
            }

            if (data.spionBulat.equals("true")) {
                content.findViewById<CheckBox>(R.id.checkSpionBulat).isChecked = true
                data.spionBulatComment = null
                content.findViewById<Button>(R.id.btnReason_SpionBulat).visibility = View.GONE
            }

            if (data.suratJalan.equals("true")) {
                content.findViewById<CheckBox>(R.id.checkSuratJalan).isChecked = true
                content.findViewById<Button>(R.id.btnReason_SuratJalan).visibility = View.GONE
                data.suratJalanComment = null
            }

            if (data.segelBox.equals("true")) {
                content.findViewById<CheckBox>(R.id.checkSegelBox).isChecked = true
                data.segelBoxComment = null
                content.findViewById<Button>(R.id.btnReason_SegelBox).visibility = View.GONE
            }
        }
    }

    /**
     * Every listed control shares the single onClick handler. A control missing from this list
     * simply does nothing when tapped.
     */
    private fun event(content: View) {
        content.findViewById<ConstraintLayout>(R.id.constraintLayoutFabPrevious)
                .setOnClickListener(this)
        content.findViewById<ConstraintLayout>(R.id.constraintLayoutFabNext).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkSTNK).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkPajak).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkKEUR).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkBanStip).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkSpionLuarKiri).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkSpionLuarKanan).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkSpionBulat).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkSuratJalan).setOnClickListener(this)
        content.findViewById<CheckBox>(R.id.checkSegelBox).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnReason_STNK).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnReason_Pajak).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnReason_KEUR).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnReason_BanStip).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnReason_SpionLuarKiri).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnReason_SpionLuarKanan).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnReason_SpionBulat).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnReason_SuratJalan).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnReason_SuratJalan).setOnClickListener(this)
        content.findViewById<Button>(R.id.btnReason_SegelBox).setOnClickListener(this)
        content.findViewById<ImageView>(R.id.IVTakePhoto).setOnClickListener(this)
    }

    /**
     * Builds the reason dialog in code: a title and a single-line EditText in a padded vertical
     * LinearLayout. An existing comment is prefilled unless it is the text "null" or null, so
     * passing data.xComment.toString() for an empty comment shows only the hint.
     */
    private fun alertComment(action: String, comment: String) {
        val alert = AlertDialog.Builder(activity!!)
        val ln = LinearLayout(activity as Context)
        val title = TextView(activity as Context)
        val etMessage = EditText(activity as Context)

        title.text = "Reason"
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
        etMessage.setSingleLine()
        etMessage.hint = "Enter your reason"
        if ((comment.equals("null") or comment.equals(null)).not()) {
            etMessage.setText(comment)
        }

        ln.orientation = LinearLayout.VERTICAL
        ln.addView(title)
        ln.addView(etMessage)
        ln.setPadding(50, 70, 50, 20)

        alert.setView(ln)

        // Ok stores the typed text, even if empty, under the given action. Cancel leaves the
        // previous comment untouched.
        alert.setPositiveButton("Ok") { _: DialogInterface, _: Int ->
            generateComment(action, etMessage.text.toString())
        }
        alert.setNegativeButton("Cancel") { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }

        val dialog = alert.create()
        dialog.show()
        // Once the dialog is not cancelable, back presses and outside taps do nothing, so only Ok
        // or Cancel closes it.
        dialog.setCancelable(false)
    }

    /**
     * Maps a key string to its comment field. The keys are case-sensitive and must match those
     * passed from onClick, and an unknown key changes nothing.
     */
    private fun generateComment(action: String, comment: String) {
        if (action.equals("STNK")) {
            data.stnkComment = comment
        } else if (action.equals("Pajak")) {
            data.pajakComment = comment
        } else if (action.equals("KEUR")) {
            data.keurComment = comment
        } else if (action.equals("BanStip")) {
            data.banStipComment = comment
        } else if (action.equals("SpionLuarKiri")) {
            data.spionLuarKiriComment = comment
        } else if (action.equals("SpionLuarKanan")) {
            data.spionLuarKananComment = comment
        } else if (action.equals("SpionBulat")) {
            data.spionBulatComment = comment
        } else if (action.equals("SuratJalan")) {
            data.suratJalanComment = comment
        } else if (action.equals("SegelBox")) {
            data.segelBoxComment = comment
        }
    }

    private fun setData(content: View) {
        setCollectDataCheckbox()
    }

    /**
     * Resets all nine ticks to "false" so that none is left null before setBundle and
     * setContentView run.
     */
    private fun setCollectDataCheckbox() {
        data.stnk = "false"
        data.pajak = "false"
        data.keur = "false"
        data.banStip = "false"
        data.spionLuarKiri = "false"
        data.spionLuarKanan = "false"
        data.spionBulat = "false"
        data.suratJalan = "false"
        data.segelBox = "false"
    }

    /**
     * Each branch does nothing unless the tick is the text "null", which it then replaces with
     * "false". For example, stnk null becomes "null" in getCollectData and "false" here, while
     * "true" and "false" pass through unchanged.
     */
    private fun getCollectDataCheckbox() {
        if (data.stnk.equals("null").not())
        else
            data.stnk = "false"

        if (data.pajak.equals("null").not())
        else
            data.pajak = "false"

        if (data.keur.equals("null").not())
        else
            data.keur = "false"

        if (data.banStip.equals("null").not())
        else
            data.banStip = "false"

        if (data.spionLuarKiri.equals("null").not())
        else
            data.spionLuarKiri = "false"

        if (data.spionLuarKanan.equals("null").not())
        else
            data.spionLuarKanan = "false"

        if (data.spionBulat.equals("null").not())
        else
            data.spionBulat = "false"

        if (data.suratJalan.equals("null").not())
        else
            data.suratJalan = "false"

        if (data.segelBox.equals("null").not())
        else
            data.segelBox = "false"
    }

    /**
     * Order matters. getCollectData turns null ticks into "null", which getCollectDataCheckbox
     * then turns into "false". getCollectComment turns missing comments into empty strings, so
     * every field leaves this call as a non-null string.
     */
    private fun getData() {
        getCollectData()
        getCollectComment()
        getCollectQTY()
        getCollectDataCheckbox()
    }

    /**
     * Calling toString on a null value gives "null", so after this step every tick and the photo
     * path are non-null strings. The kilometer is the only value read from the screen here; the
     * ticks already track the checkbox clicks.
     */
    private fun getCollectData() {
        data.stnk = data.stnk.toString()
        data.pajak = data.pajak.toString()
        data.keur = data.keur.toString()
        data.dokumenFoto = data.dokumenFoto.toString()
        // The kilometer is taken straight from the EditText as text, with no numeric check, so any
        // typed content is kept as entered.
        data.kilometer = requireView().findViewById<EditText>(R.id.txtKilometer).text.toString()
        data.banStip = data.banStip.toString()
        data.spionLuarKiri = data.spionLuarKiri.toString()
        data.spionLuarKanan = data.spionLuarKanan.toString()
        data.spionBulat = data.spionBulat.toString()
        data.suratJalan = data.suratJalan.toString()
        data.segelBox = data.segelBox.toString()
    }

    /**
     * A comment that is null, or that became the text "null" through toString, is stored as "".
     * Any real text is kept. For example, a ticked item whose comment was cleared to null ends up
     * "".
     */
    private fun getCollectComment() {
        if (data.stnkComment.equals("null") or data.stnkComment.equals(null))
            data.stnkComment = ""
        else
            data.stnkComment = data.stnkComment.toString()

        if (data.pajakComment.equals("null") or data.pajakComment.equals(null))
            data.pajakComment = ""
        else
            data.pajakComment = data.pajakComment.toString()

        if (data.keurComment.equals("null") or data.keurComment.equals(null))
            data.keurComment = ""
        else
            data.keurComment = data.keurComment.toString()

        if (data.banStipComment.equals("null") or data.banStipComment.equals(null))
            data.banStipComment = ""
        else
            data.banStipComment = data.banStipComment.toString()

        if (data.spionLuarKiriComment.equals("null") or data.spionLuarKiriComment.equals(null))
            data.spionLuarKiriComment = ""
        else
            data.spionLuarKiriComment = data.spionLuarKiriComment.toString()

        if (data.spionLuarKananComment.equals("null") or data.spionLuarKananComment.equals(null))
            data.spionLuarKananComment = ""
        else
            data.spionLuarKananComment = data.spionLuarKananComment.toString()

        if (data.spionBulatComment.equals("null") or data.spionBulatComment.equals(null))
            data.spionBulatComment = ""
        else
            data.spionBulatComment = data.spionBulatComment.toString()

        if (data.suratJalanComment.equals("null") or data.suratJalanComment.equals(null))
            data.suratJalanComment = ""
        else
            data.suratJalanComment = data.suratJalanComment.toString()

        if (data.segelBoxComment.equals("null") or data.segelBoxComment.equals(null))
            data.segelBoxComment = ""
        else
            data.segelBoxComment = data.segelBoxComment.toString()
    }

    /**
     * data.setBundle receives the fragment itself, and it runs after the ticks have been reset to
     * "false".
     */
    private fun setBundle() {
        data.setBundle(this)
    }

    /**
     * The shared bundle field is passed to data.getBundle and that same instance is returned for
     * the navigation call.
     */
    private fun getBundle(): Bundle {
        data.getBundle(bundle)
        return bundle
    }

    /**
     * An empty MediaStore image entry is created first, and its URI is given to the camera as
     * EXTRA_OUTPUT so the full-size photo is written there. The URI is kept in the arguments
     * through the imageUri property, so onActivityResult can find it after the camera returns.
     */
    private fun openCamera() {
        val activity = activity as AppCompatActivity

        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "New Picture")
        values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
        // insert may return null, and imageUri is then null both here and in onActivityResult.
        imageUri = activity.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
        )

        val camIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        camIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        // The result comes back through onActivityResult. The request code is sent but not checked
        // there.
        startActivityForResult(camIntent, Config.CODE.IMAGE_CAPTURE_CODE)
    }

    @SuppressLint("SetTextI18n")
    private fun errorText() {
        // This uses the same "Take Photo" label test as onClick, so the two checks must use the
        // same text.
        if (requireView().findViewById<TextView>(R.id.txtPhoto).text == "Take Photo") {
            requireView().findViewById<TextView>(R.id.txtPhoto).error = "Cannot be Empty"
            PropertyToast()
                    .Toast(activity, "Please take photo")
        }
        // An empty kilometer field is marked and a toast is shown, matching the second condition
        // in onClick.
        if (requireView().findViewById<EditText>(R.id.txtKilometer).text.isNullOrEmpty()) {
            requireView().findViewById<EditText>(R.id.txtKilometer).error = "Cannot be Empty"
            PropertyToast().Toast(activity, "Please input kilometer")
        }
    }
}
