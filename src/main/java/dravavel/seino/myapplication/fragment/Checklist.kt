/*
 * Shows one unit's checklist screen. It posts the unit number to a checklist endpoint, copies the
 * returned record into a shared Data object, fills the header views from it, and then loads one of
 * four child checklist fragments, chosen by the role passed in the fragment arguments. Control
 * runs from onCreateView through initContent to restAPI_POST, then asynchronously through
 * callbackResponseListener, getChecklist, setContentView and initialzeLayout. A failed lookup
 * reaches setContentView through a dialog, and a network error leads through a Retry dialog back
 * to post. The Data instance is the state every step reads and writes, and the handover spinner
 * re-runs initialzeLayout on each selection, so the child is rebuilt with the chosen value.
 */
package dravavel.seino.myapplication.fragment

import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

import dravavel.seino.myapplication.R
import dravavel.seino.myapplication.classes.Config
import dravavel.seino.myapplication.classes.Data
import dravavel.seino.myapplication.classes.PropertyCalendar
import dravavel.seino.myapplication.classes.PropertyFragment
import dravavel.seino.myapplication.classes.PropertyToast
import dravavel.seino.myapplication.classes.network.NetworkRequest
import dravavel.seino.myapplication.fragment.checkpoint.Checklist_4_Kelayakan
import dravavel.seino.myapplication.fragment.qc_non_pool.Checklist_3_Kelayakan
import dravavel.seino.myapplication.fragment.qc_pool.Checklist_2_Kelayakan
import dravavel.seino.myapplication.fragment.security.Checklist_1_Kelayakan

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment is its own spinner and click listener, so event only has to register this.
 */
class Checklist : Fragment(), AdapterView.OnItemSelectedListener, View.OnClickListener{

    /**
     * Root view from onCreateView; the network callbacks and the dialog buttons reach the views
     * through it with `!!`, so it must be set before any of them run.
     */
    private var content: View? = null
    /**
     * Shared record of header values, role, spinner options and every checklist field; the
     * response parser writes into it, setContentView and initialzeLayout read it, and getBundle
     * copies it out for the child.
     */
    private val data: Data = Data()
    /**
     * One Bundle is reused by every getBundle call, so keys written for an earlier child stay in
     * it unless getFromHeaderData or Data.getBundle writes them again.
     */
    private val bundle: Bundle = Bundle()
    /**
     * Holds the info dialog so the close button's listener, wired in setClick before the dialog
     * exists, can dismiss it; the field is read only at click time, after
     * alertInformationDokumenUnit has assigned it.
     */
    lateinit var dialogV: AlertDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        this.content = inflater.inflate(R.layout.checklist, container, false)
        // The request starts here, before the view is returned, and its answer arrives later
        // through Volley's listener.
        this.initContent(this.content!!)
        return this.content
    }

    override fun onItemSelected(
        parent: AdapterView<*>?, read: View, position: Int, l: Long
    ) {
        // parent is asserted non-null; only the SKeterangan spinner is handled, and any other id
        // falls through the when.
        when (parent!!.id) {
            R.id.SKeterangan -> {
                // A Spinner also reports its initial selection once its adapter is set.
                // setContentView selects the serahTerima read from the server first, so that run
                // keeps it. Each run rebuilds the child fragment with the new value.
                this.data.serahTerima = this.data?.sKeterangan?.get(position)
                // The root view is passed so initialzeLayout can read the header TextViews back
                // into data before it builds the child's Bundle.
                this.initialzeLayout(this.content!!)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }


    /**
     * The order matters: setData must fill the spinner options and setBundle must load header data
     * and role before post, because the request's getParams reads data.noUnit, and setContentView
     * later reads the options and the role.
     */
    private fun initContent(content: View) {
        this.applicationContext().supportActionBar!!.title = "Checklist"
        this.event(content)
        this.setData()
        this.setBundle()
        // The same URL is the one the error listener retries.
        this.post(Config.URL.DATA_CHECKLIST)
    }

    /**
     * Shows the record parsed by getChecklist, or only the header data when no previous checklist
     * exists; it ends by calling initialzeLayout, so every path that reaches this method also
     * loads the child fragment.
     */
    private fun setContentView(content: View) {

        content!!.findViewById<TextView>(R.id.txtNoUnit).text = this.data?.noUnit
        content!!.findViewById<TextView>(R.id.txtTipeUnit).text = this.data?.jenisUnit
        content!!.findViewById<TextView>(R.id.txtNoPolisi).text = this.data?.noPolisi
        content!!.findViewById<TextView>(R.id.txtProject).text = this.data?.project
        content!!.findViewById<TextView>(R.id.txtNIK).text = this.data?.nik
        content!!.findViewById<TextView>(R.id.txtNamaKaryawan).text = this.data?.namaKaryawan
        content!!.findViewById<TextView>(R.id.txtLokasi).text = this.data?.lokasi
        content!!.findViewById<TextView>(R.id.txtGPS).text = this.data?.namaGPS
        // The GPS time is wrapped in parentheses, and a null waktuGPS appears as "(null)" through
        // the string template.
        content!!.findViewById<TextView>(R.id.txtWaktuGPS).text = "(${this.data?.waktuGPS})"

        // The adapter wraps the sKeterangan array from setData and is replaced on each call, which
        // resets the spinner's current selection.
        content!!.findViewById<Spinner>(R.id.SKeterangan).adapter = this.data?.sKeterangan?.let {
            ArrayAdapter(this.requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                it
            )
        }
        // Selects the stored serahTerima without animation. indexOf returns -1 for a value not in
        // the list, and coerceAtLeast(0) turns that into the first entry. Example: "DMS TO WS"
        // gives position 3, while "null" or an unknown code gives 0, which is "UPDATE".
        content!!.findViewById<Spinner>(R.id.SKeterangan)
            .setSelection(this.data.sKeterangan!!.indexOf(this.data.serahTerima).coerceAtLeast(0), false)

        // The maintenance banner shows only when the value has text; the literal "null" counts as
        // empty, because a JSON null passed through toString reads "null".
        when  {
            (this.data?.maintenance == null) or
            (this.data?.maintenance == "") or
            (this.data?.maintenance == "null") -> {
                content!!.findViewById<LinearLayout>(R.id.txtMaintenance).visibility = View.GONE
            }
            else -> {
                content!!.findViewById<LinearLayout>(R.id.txtMaintenance).visibility = View.VISIBLE
                // The animation is loaded with the activity as context, which is null once the
                // fragment is detached.
                try {
                    content!!.findViewById<LinearLayout>(R.id.txtMaintenance).startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.blink))
                        }
                        catch (e: Exception){
                            // the blinking hint is cosmetic, failures are ignored
                        }

                    }
        }
        // Runs after the views are filled, because getCollectData reads those TextViews back into
        // data.
        this.initialzeLayout(content)
    }

    /**
     * Registers this fragment for spinner selections and for the info button; both ids are looked
     * up in the root view passed in from onCreateView.
     */
    private fun event(content: View) {
        content!!.findViewById<Spinner>(R.id.SKeterangan).onItemSelectedListener = this

        content!!.findViewById<ImageView>(R.id.btnInfoUnit).setOnClickListener (this)
    }

    /**
     * Only the info button is handled; it opens the unit document dialog built from data.
     */
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.btnInfoUnit -> { this.alertInformationDokumenUnit() }

        }
    }

    private fun setData() {
        // The spinner lists these options in this order, so positions 0 to 4 map straight to these
        // strings in onItemSelected and in the indexOf lookup of setContentView.
        this.data?.sKeterangan = arrayOf("UPDATE","DRV TO DMS", "DMS TO DRV", "DMS TO WS", "WS TO DMS")
    }

    /**
     * setFromHeaderData receives this fragment, and the role is then read from its arguments.
     */
    private fun setBundle() {
        this.data?.setFromHeaderData(this)
        this.setFromRoleData()
    }

    private fun setFromRoleData() {
        // The arguments must be present or `!!` throws; a missing key leaves frameLayoutRole null,
        // which matches no branch in initialzeLayout.
        this.data?.frameLayoutRole = this.arguments!!.getString("FrameLayoutRole")
    }

    /**
     * Refreshes data from the screen, then loads the child for the role into frameLayoutChild with
     * a Bundle built from data, and sets the action bar title to that checklist's number. An empty
     * role only sets the title to Config.RESPONSE.EMPTY and loads nothing; any other role changes
     * neither.
     */
    private fun initialzeLayout(content: View) {

        // Must run before getBundle, so the child gets the values currently on screen and a
        // freshly taken date.
        this.getData(content)

        when (this.data.frameLayoutRole) {
            Config.ROLE.SECURITY_CHECKLIST_1_KELAYAKAN -> {
                this.applicationContext().supportActionBar!!.title = "Checklist 1"
                // A new child instance is created on every call, so each spinner selection hands
                // LoadFragment a fresh fragment with the current Bundle.
                PropertyFragment().LoadFragment(R.id.frameLayoutChild, this@Checklist.activity, Checklist_1_Kelayakan(), this.getBundle())
            }

            Config.ROLE.QC_POOL_CHECKLIST_2_KELAYAKAN -> {
                this.applicationContext().supportActionBar!!.title = "Checklist 2"
                PropertyFragment().LoadFragment(R.id.frameLayoutChild, this@Checklist.activity, Checklist_2_Kelayakan(), this.getBundle())

            }

            Config.ROLE.QC_NON_POOL_CHECKLIST_3_KELAYAKAN -> {
                this.applicationContext().supportActionBar!!.title = "Checklist 3"
                PropertyFragment().LoadFragment(R.id.frameLayoutChild, this@Checklist.activity, Checklist_3_Kelayakan(), this.getBundle())

            }

            Config.ROLE.CHECKPOINT_CHECKLIST_4_KELAYAKAN -> {
                this.applicationContext().supportActionBar!!.title = "Checklist 4"
                PropertyFragment().LoadFragment(R.id.frameLayoutChild, this@Checklist.activity, Checklist_4_Kelayakan(), this.getBundle())

            }

            "" -> {
                this.applicationContext().supportActionBar!!.title = Config.RESPONSE.EMPTY
            }

        }
    }

    /**
     * Casts the host activity to reach its support action bar; the cast fails when the fragment
     * has no activity or the host is not an AppCompatActivity.
     */
    private fun applicationContext(): AppCompatActivity {
        return this.activity as AppCompatActivity
    }

    private fun getData(content: View) {

        this.getCollectData(content)

    }

    private fun getCollectData(content: View) {

        // A null serahTerima becomes the string "null" here, so later steps always see a String;
        // that value is not in the spinner list, so setContentView would select position 0.
        this.data?.serahTerima = this.data?.serahTerima.toString()

        // The date is taken anew from the second component of PropertyCalendar's result each time
        // the layout is rebuilt.
        this.data?.tanggal     = PropertyCalendar().getDate()!!.second

        // Reads the header values back from the TextViews that setContentView filled, so data
        // matches what the screen shows.
        this.data?.noUnit      = content.findViewById<TextView>(R.id.txtNoUnit).text.toString()
        this.data?.noPolisi    = content.findViewById<TextView>(R.id.txtNoPolisi).text.toString()
        this.data?.nik         = content.findViewById<TextView>(R.id.txtNIK).text.toString()
        this.data?.namaKaryawan= content.findViewById<TextView>(R.id.txtNamaKaryawan).text.toString()
        this.data?.project     = content.findViewById<TextView>(R.id.txtProject).text.toString()

        this.data?.lokasi      = content.findViewById<TextView>(R.id.txtLokasi).text.toString()
    }

    /**
     * Header data is written first and the checklist values second, both into the shared bundle
     * field, and the same object is returned every time.
     */
    private fun getBundle(): Bundle {

        this.data?.getFromHeaderData(this.bundle)

        this.data?.getBundle(this.bundle)

        return this.bundle
    }

    /**
     * Copies each JSON object's fields into data. With several objects, later ones overwrite
     * earlier ones, so the last object wins, and an empty array leaves data unchanged. get throws
     * JSONException for a missing key; the response listener catches it and shows a toast, which
     * keeps the fields set so far and skips setContentView.
     */
    private fun getChecklist(subJsonArray: JSONArray) {

        for (i in 0 until subJsonArray.length()) {

            // Every value goes through toString, so a JSON null is stored as the string "null" and
            // a number as its decimal text.
            this.data?.suratJalan = subJsonArray.getJSONObject(i).get("SuratJalan").toString()
            this.data?.segelBox = subJsonArray.getJSONObject(i).get("SegelBox").toString()
            this.data?.spionBulat = subJsonArray.getJSONObject(i).get("AksesorisSpionBulat").toString()
            this.data?.banStip = subJsonArray.getJSONObject(i).get("BanStip").toString()
            this.data?.kodeBanProduksiStip = subJsonArray.getJSONObject(i).get("BanProduksiStip").toString()
            this.data?.kodeBanSILStip = subJsonArray.getJSONObject(i).get("BanSILStip").toString()
            this.data?.kodeBanKondisiStip = subJsonArray.getJSONObject(i).get("BanKondisiStip").toString()

            this.data?.stnkComment = subJsonArray.getJSONObject(i).get("DokumenSTNKComment").toString()
            this.data?.pajakComment = subJsonArray.getJSONObject(i).get("DokumenPajakComment").toString()
            this.data?.keurComment = subJsonArray.getJSONObject(i).get("DokumenKEURComment").toString()
            this.data?.banStipComment = subJsonArray.getJSONObject(i).get("BanStipComment").toString()
            this.data?.spionLuarKiriComment = subJsonArray.getJSONObject(i).get("AksesorisSpionLuarKiriComment").toString()
            this.data?.spionLuarKananComment = subJsonArray.getJSONObject(i).get("AksesorisSpionLuarKananComment").toString()
            this.data?.spionBulatComment = subJsonArray.getJSONObject(i).get("AksesorisSpionBulatComment").toString()
            this.data?.suratJalanComment = subJsonArray.getJSONObject(i).get("SuratJalanComment").toString()
            this.data?.segelBoxComment = subJsonArray.getJSONObject(i).get("SegelBoxComment").toString()
            this.data?.kunciKunciComment = subJsonArray.getJSONObject(i).get("PeralatanKunciKunciComment").toString()
            this.data?.terpalComment = subJsonArray.getJSONObject(i).get("PeralatanTerpalComment").toString()
            this.data?.triplekComment = subJsonArray.getJSONObject(i).get("PeralatanTriplekComment").toString()
            this.data?.trackBeltComment = subJsonArray.getJSONObject(i).get("PeralatanTrackBeltComment").toString()
            this.data?.ganjalBanStopperComment = subJsonArray.getJSONObject(i).get("PeralatanGanjalBan_StopperComment").toString()
            this.data?.gembokComment = subJsonArray.getJSONObject(i).get("PeralatanGembokComment").toString()

            this.data?.terpalQTY = subJsonArray.getJSONObject(i).get("PeralatanTerpalQty").toString()
            this.data?.triplekQTY = subJsonArray.getJSONObject(i).get("PeralatanTriplekQty").toString()
            this.data?.trackBeltQTY = subJsonArray.getJSONObject(i).get("PeralatanTrackBeltQty").toString()
            this.data?.ganjalBanStopperQTY = subJsonArray.getJSONObject(i).get("PeralatanGanjalBan_StopperQty").toString()
            this.data?.gembokQTY = subJsonArray.getJSONObject(i).get("PeralatanGembokQty").toString()


            // This server value is what setContentView later selects in the handover spinner.
            this.data?.serahTerima = subJsonArray.getJSONObject(i).get("SerahTerima").toString()
            
            this.data?.kilometer   = subJsonArray.getJSONObject(i).get("KM").toString()

            this.data?.stnk = subJsonArray.getJSONObject(i).get("DokumenSTNK").toString()
            this.data?.pajak = subJsonArray.getJSONObject(i).get("DokumenPajak").toString()
            this.data?.keur = subJsonArray.getJSONObject(i).get("DokumenKEUR").toString()
            this.data?.kiusipa = subJsonArray.getJSONObject(i).get("DokumenKIU_SIPA").toString()
            this.data?.ibm = subJsonArray.getJSONObject(i).get("DokumenIBM").toString()
            this.data?.lain = subJsonArray.getJSONObject(i).get("DokumenLain").toString()

            this.data?.kodeBanProduksi1 = subJsonArray.getJSONObject(i).get("BanProduksi1").toString()
            this.data?.kodeBanProduksi2 = subJsonArray.getJSONObject(i).get("BanProduksi2").toString()
            this.data?.kodeBanProduksi3 = subJsonArray.getJSONObject(i).get("BanProduksi3").toString()
            this.data?.kodeBanProduksi4 = subJsonArray.getJSONObject(i).get("BanProduksi4").toString()
            this.data?.kodeBanProduksi5 = subJsonArray.getJSONObject(i).get("BanProduksi5").toString()
            this.data?.kodeBanProduksi6 = subJsonArray.getJSONObject(i).get("BanProduksi6").toString()
            this.data?.kodeBanProduksi7 = subJsonArray.getJSONObject(i).get("BanProduksi7").toString()
            this.data?.kodeBanProduksi8 = subJsonArray.getJSONObject(i).get("BanProduksi8").toString()
            this.data?.kodeBanProduksi9 = subJsonArray.getJSONObject(i).get("BanProduksi9").toString()
            this.data?.kodeBanProduksi10 = subJsonArray.getJSONObject(i).get("BanProduksi10").toString()

            this.data?.kodeBanProduksi10 = subJsonArray.getJSONObject(i).get("BanProduksi10").toString()

            this.data?.kodeBanSIL1 = subJsonArray.getJSONObject(i).get("BanSIL1").toString()
            this.data?.kodeBanSIL2 = subJsonArray.getJSONObject(i).get("BanSIL2").toString()
            this.data?.kodeBanSIL3 = subJsonArray.getJSONObject(i).get("BanSIL3").toString()
            this.data?.kodeBanSIL4 = subJsonArray.getJSONObject(i).get("BanSIL4").toString()
            this.data?.kodeBanSIL5 = subJsonArray.getJSONObject(i).get("BanSIL5").toString()
            this.data?.kodeBanSIL6 = subJsonArray.getJSONObject(i).get("BanSIL6").toString()
            this.data?.kodeBanSIL7 = subJsonArray.getJSONObject(i).get("BanSIL7").toString()
            this.data?.kodeBanSIL8 = subJsonArray.getJSONObject(i).get("BanSIL8").toString()
            this.data?.kodeBanSIL9 = subJsonArray.getJSONObject(i).get("BanSIL9").toString()
            this.data?.kodeBanSIL10 = subJsonArray.getJSONObject(i).get("BanSIL10").toString()

            this.data?.kodeBanKondisi1 = subJsonArray.getJSONObject(i).get("BanKondisi1").toString()
            this.data?.kodeBanKondisi2 = subJsonArray.getJSONObject(i).get("BanKondisi2").toString()
            this.data?.kodeBanKondisi3 = subJsonArray.getJSONObject(i).get("BanKondisi3").toString()
            this.data?.kodeBanKondisi4 = subJsonArray.getJSONObject(i).get("BanKondisi4").toString()
            this.data?.kodeBanKondisi5 = subJsonArray.getJSONObject(i).get("BanKondisi5").toString()
            this.data?.kodeBanKondisi6 = subJsonArray.getJSONObject(i).get("BanKondisi6").toString()
            this.data?.kodeBanKondisi7 = subJsonArray.getJSONObject(i).get("BanKondisi7").toString()
            this.data?.kodeBanKondisi8 = subJsonArray.getJSONObject(i).get("BanKondisi8").toString()
            this.data?.kodeBanKondisi9 = subJsonArray.getJSONObject(i).get("BanKondisi9").toString()
            this.data?.kodeBanKondisi10 = subJsonArray.getJSONObject(i).get("BanKondisi10").toString()

            this.data?.bodyLuar = subJsonArray.getJSONObject(i).get("KebersihanBodyLuar").toString()
            this.data?.kabinDalam = subJsonArray.getJSONObject(i).get("KebersihanKabinDalam").toString()
            this.data?.jok   = subJsonArray.getJSONObject(i).get("KebersihanJok").toString()
            this.data?.laciAsbak = subJsonArray.getJSONObject(i).get("KebersihanLaci_Asbak").toString()
            this.data?.kacaDepan = subJsonArray.getJSONObject(i).get("KebersihanKacaDepan").toString()
            this.data?.karpetDasar = subJsonArray.getJSONObject(i).get("KebersihanKarpetDasar").toString()

            this.data?.dashboard = subJsonArray.getJSONObject(i).get("AksesorisDashboard").toString()
            this.data?.lampuBox = subJsonArray.getJSONObject(i).get("AksesorisLampuBox").toString()
            this.data?.speedometer = subJsonArray.getJSONObject(i).get("AksesorisSpeedometer").toString()
            this.data?.lampuRotary = subJsonArray.getJSONObject(i).get("AksesorisLampuRotary").toString()
            this.data?.lampuKota = subJsonArray.getJSONObject(i).get("AksesorisLampuKota").toString()
            this.data?.lampuBesar = subJsonArray.getJSONObject(i).get("AksesorisLampuBesar").toString()
            this.data?.lampuRem = subJsonArray.getJSONObject(i).get("AksesorisLampuRem").toString()
            this.data?.lampuSein = subJsonArray.getJSONObject(i).get("AksesorisLampuSein").toString()
            this.data?.lampuHazard = subJsonArray.getJSONObject(i).get("AksesorisLampuHazard").toString()
            this.data?.lampuMundur = subJsonArray.getJSONObject(i).get("AksesorisLampuMundur").toString()
            this.data?.lampuKabin = subJsonArray.getJSONObject(i).get("AksesorisLampuKabin").toString()
            this.data?.wiper = subJsonArray.getJSONObject(i).get("AksesorisWiper").toString()
            this.data?.pemadamAPAR = subJsonArray.getJSONObject(i).get("AksesorisPemadam_APAR").toString()
            this.data?.klakson = subJsonArray.getJSONObject(i).get("AksesorisKlakson").toString()
            this.data?.radioTape = subJsonArray.getJSONObject(i).get("AksesorisRadio_Tape").toString()
            this.data?.spionDalam = subJsonArray.getJSONObject(i).get("AksesorisSpionDalam").toString()
            this.data?.spionLuarKiri = subJsonArray.getJSONObject(i).get("AksesorisSpionLuarKiri").toString()
            this.data?.spionLuarKanan = subJsonArray.getJSONObject(i).get("AksesorisSpionLuarKanan").toString()

            this.data?.dongkrak = subJsonArray.getJSONObject(i).get("PeralatanDongkrak").toString()
            this.data?.stangDongkrak = subJsonArray.getJSONObject(i).get("PeralatanStangDongkrak").toString()
            this.data?.pipaDongkrak = subJsonArray.getJSONObject(i).get("PeralatanPipaDongkrak").toString()
            this.data?.kunciRoda = subJsonArray.getJSONObject(i).get("PeralatanKunciRoda").toString()
            this.data?.stangKunciRoda = subJsonArray.getJSONObject(i).get("PeralatanStangKunciRoda").toString()
            this.data?.kunciKunci = subJsonArray.getJSONObject(i).get("PeralatanKunciKunci").toString()
            this.data?.kotakObat = subJsonArray.getJSONObject(i).get("PeralatanKotakObat").toString()
            this.data?.segitigaPengaman = subJsonArray.getJSONObject(i).get("PeralatanSegitigaPengaman").toString()
            this.data?.terpal = subJsonArray.getJSONObject(i).get("PeralatanTerpal").toString()
            this.data?.triplek = subJsonArray.getJSONObject(i).get("PeralatanTriplek").toString()
            this.data?.trackBelt = subJsonArray.getJSONObject(i).get("PeralatanTrackBelt").toString()
            this.data?.ganjalBanStopper = subJsonArray.getJSONObject(i).get("PeralatanGanjalBan_Stopper").toString()
            this.data?.engkolanStrip = subJsonArray.getJSONObject(i).get("PeralatanEngkolanStrip").toString()
            this.data?.helmet = subJsonArray.getJSONObject(i).get("PeralatanHelmet").toString()
            this.data?.rompi = subJsonArray.getJSONObject(i).get("PeralatanRompi").toString()
            this.data?.gembok = subJsonArray.getJSONObject(i).get("PeralatanGembok").toString()
            this.data?.bukuService = subJsonArray.getJSONObject(i).get("PeralatanBukuService").toString()

            this.data?.outSideBoxDepan = subJsonArray.getJSONObject(i).get("OutSideDepan").toString()
            this.data?.outSideBoxAtapKiri = subJsonArray.getJSONObject(i).get("OutSideAtapKiri").toString()
            this.data?.outSideBoxAtapKanan = subJsonArray.getJSONObject(i).get("OutSideAtapKanan").toString()
            this.data?.outSideBoxBelakangKiri = subJsonArray.getJSONObject(i).get("OutSideBelakangKiri").toString()
            this.data?.outSideBoxBelakangKanan = subJsonArray.getJSONObject(i).get("OutSideBelakangKanan").toString()
            this.data?.outSideBoxSampingKiri = subJsonArray.getJSONObject(i).get("OutSideSampingKiri").toString()
            this.data?.outSideBoxSampingKanan = subJsonArray.getJSONObject(i).get("OutSideSampingKanan").toString()
            this.data?.outSideBoxSampingKananBawah = subJsonArray.getJSONObject(i).get("OutSideSampingKananBawah").toString()
            this.data?.outSideBoxSampingKiriBawah = subJsonArray.getJSONObject(i).get("OutSideSampingKiriBawah").toString()

            this.data?.inSideBoxDepan = subJsonArray.getJSONObject(i).get("InSideDepan").toString()
            this.data?.inSideBoxAtapKiri = subJsonArray.getJSONObject(i).get("InSideAtapKiri").toString()
            this.data?.inSideBoxAtapKanan = subJsonArray.getJSONObject(i).get("InSideAtapKanan").toString()
            this.data?.inSideBoxBelakangKiri = subJsonArray.getJSONObject(i).get("InSideBelakangKiri").toString()
            this.data?.inSideBoxBelakangKanan = subJsonArray.getJSONObject(i).get("InSideBelakangKanan").toString()
            this.data?.inSideBoxSampingKiri = subJsonArray.getJSONObject(i).get("InSideSampingKiri").toString()
            this.data?.inSideBoxSampingKanan = subJsonArray.getJSONObject(i).get("InSideSampingKanan").toString()
            this.data?.inSideBoxSampingKiriBawah = subJsonArray.getJSONObject(i).get("InSideSampingKiriBawah").toString()
            this.data?.inSideBoxSampingKananBawah = subJsonArray.getJSONObject(i).get("InSideSampingKananBawah").toString()
            this.data?.inSideBoxLantai = subJsonArray.getJSONObject(i).get("InSideLantai").toString()
            
            this.data?.kodeProduksiBattery = subJsonArray.getJSONObject(i).get("BatteryProduksi").toString()
            this.data?.kodeProduksiBatteryKondisi = subJsonArray.getJSONObject(i).get("BatteryProduksiKondisi").toString()

            this.data?.gps = subJsonArray.getJSONObject(i).get("GPSFunction").toString()

            this.data?.hidrolikBox = subJsonArray.getJSONObject(i).get("HidrolikBox").toString()

            this.data?.keterangan = subJsonArray.getJSONObject(i).get("Keterangan").toString()
            this.data?.catatan = subJsonArray.getJSONObject(i).get("Catatan").toString()
            this.data?.kelayakan = subJsonArray.getJSONObject(i).get("Pemeriksaan").toString()
            
        }
    }

    /**
     * Builds the unit document dialog from the alert_info_unit layout; setClick fills the layout
     * before create, and dialogV keeps the created dialog for the close button.
     */
    private fun alertInformationDokumenUnit() {

        val alertDialog = AlertDialog.Builder(this.activity!!)
        val inflater = this.layoutInflater
        val alertLayout = inflater.inflate(R.layout.alert_info_unit, null)

        alertDialog.setView(alertLayout)

        alertDialog.setCancelable(true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alertDialog.setIcon(R.drawable.image_logo_app)
        }

        alertDialog.setTitle("Checklist Application")

        // Each value passes through toString, so a null field arrives as "null" and setClick shows
        // it as "-".
        this.setClick(alertLayout,
            this.data.noUnit.toString(),
            this.data.noPolisi.toString(),
            this.data.tipeUnit.toString(),
            this.data.tgljatuhtempoPajakSTNK.toString(),
            this.data.tgljatuhtempoSTNK.toString(),
            this.data.tglJatuhTempoKIR.toString(),
            this.data.tglJatuhtempoKIU.toString()
        )

        // The builder is cancelable, but setCancelable(false) after show stops back press and
        // outside touch from closing the dialog, so btnClose is the way out.
        this.dialogV = alertDialog.create()
        this.dialogV.show()
        this.dialogV.setCancelable(false)
    }

    /**
     * Each text follows the same rule: "null" or "" shows as "-", and any other value shows
     * unchanged. Example: a tgljatuhtempoSTNK that was null arrives as "null" and is displayed as
     * "-".
     */
    private fun setClick(dialogView: View, txtNoUnit:String, txtNoPolisi:String, txtTipeUnit:String,
                         txtTglPajakSTNK:String, txtTglSTNK:String, txtTglKIR:String, txtTglKIU:String) {

        dialogView.findViewById<TextView>(R.id.txtNoUnit).text = when {
            (txtNoUnit == null)  or
            (txtNoUnit == "null") or
            (txtNoUnit == "") -> "-"

            else -> txtNoUnit.toString()
        }

        dialogView.findViewById<TextView>(R.id.txtNoPolisi).text = when {
            (txtNoPolisi == null)  or
            (txtNoPolisi == "null") or
            (txtNoPolisi == "") -> "-"

            else -> txtNoPolisi.toString()
        }

        dialogView.findViewById<TextView>(R.id.txtTipeUnit).text = when {
            (txtTipeUnit  == null)  or
            (txtTipeUnit  == "null") or
            (txtTipeUnit  == "") -> "-"

            else -> txtTipeUnit.toString()
        }


        dialogView.findViewById<TextView>(R.id.txtTglPajakSTNK).text = when {
            (txtTglPajakSTNK  == null)  or
            (txtTglPajakSTNK  == "null") or
            (txtTglPajakSTNK  == "") -> "-"

            else -> txtTglPajakSTNK.toString()
        }

        dialogView.findViewById<TextView>(R.id.txtTglSTNK).text = when {
            (txtTglSTNK  == null)  or
            (txtTglSTNK  == "null") or
            (txtTglSTNK  == "") -> "-"

            else -> txtTglSTNK.toString()
        }

        dialogView.findViewById<TextView>(R.id.txtTglKIR).text = when {
            (txtTglKIR  == null)  or
            (txtTglKIR  == "null") or
            (txtTglKIR  == "") -> "-"

            else -> txtTglKIR.toString()
        }

        dialogView.findViewById<TextView>(R.id.txtTglKIU).text = when {
            (txtTglKIU  == null)  or
            (txtTglKIU  == "null") or
            (txtTglKIU  == "") -> "-"

            else -> txtTglKIU.toString()
        }

        // The listener reads dialogV only when clicked, by which time alertInformationDokumenUnit
        // has assigned it.
        dialogView.findViewById<TextView>(R.id.btnClose).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialogV.dismiss()
            }
        })
    }

    /**
     * Shown when the request fails. Retry sends the same POST again, and each further failure
     * opens a new dialog. No other button is added, so closing the dialog by back press or outside
     * touch sends no retry.
     */
    private fun informationConnection(url:String) {

        val alertDialog = AlertDialog.Builder(this.activity!!)

        alertDialog.setTitle("Checklist Application")
        alertDialog.setIcon(R.drawable.image_logo_app)
        alertDialog.setMessage("Please check your connection")
        alertDialog.setPositiveButton("Retry", object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, i: Int) {

                post(url)
            }
        })

        var dialog = alertDialog.create()
        dialog.show()
    }

    /**
     * Shown when the server reports no earlier checklist; only the Ok button goes on to
     * setContentView, so the header data and the child fragment appear after the user confirms.
     */
    private fun informationAfter(message: String) {

        val alertDialog = AlertDialog.Builder(this.activity!!)

        alertDialog.setTitle("Checklist Application")
        alertDialog.setIcon(R.drawable.image_logo_app)
        alertDialog.setMessage(message)
        alertDialog.setPositiveButton("Ok", object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, i: Int) {

                // At this point data holds only the header values and role, so the child is loaded
                // without a previous checklist record.
                setContentView(content!!)
            }
        })

        var dialog = alertDialog.create()
        dialog.show()
    }

    /**
     * The single entry point for requests, used both at start-up and by Retry.
     */
    private fun post(url: String) {
        this.restAPI_POST(url)
    }

    /**
     * Shows a progress dialog, sends a form POST whose only field is NoUnit, and dismisses the
     * dialog in both listeners before handling the result. Volley delivers both callbacks on the
     * main thread, so they can touch views directly.
     */
    private fun restAPI_POST(url: String) {

        val progressDialog = ProgressDialog(this.activity)
        progressDialog.setMessage("Searching, Please Wait...")
        progressDialog.show()

        val stringRequest = object : StringRequest(
            Request.Method.POST, url,
            Response.Listener<String> { response ->
                progressDialog.dismiss()
                try {
                    // A body that is not a JSON object, or a missing field further down, ends in
                    // the toast with the exception message.
                    val jsonObj = JSONObject(response)

                    callbackResponseListener(jsonObj)
                } catch (e: JSONException) {
                    PropertyToast().Toast(
                        this@Checklist.activity,
                        e.message
                    )
                }
            },
            Response.ErrorListener { error ->
                progressDialog.dismiss()
                // Always retries against the fixed checklist URL.
                informationConnection(Config.URL.DATA_CHECKLIST)
            }) {
            // Volley calls this when it builds the POST body; data.noUnit must be non-null by then
            // or `!!` throws.
            override fun getParams(): Map<String, String> {

                val params = HashMap<String, String>()

                params["NoUnit"] = data.noUnit!!

                return params
            }
        }
        // The tag lets onDestroyView cancel this request by the fragment instance.
        stringRequest.tag = this
        NetworkRequest
            .getInstance(this.activity!!)
            .addToRequestQueue(stringRequest)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A screen that is gone gets no answer to its request.
        NetworkRequest.getInstance(requireContext()).cancelAll(this)
    }

    /**
     * Reads the response field (a missing field throws JSONException into the caller's toast) and
     * branches on it. Success parses the result array and shows it, and failure opens the "No
     * Previous Checklist" dialog. Any other value leaves the screen unfilled, with only the
     * progress dialog gone.
     */
    private fun callbackResponseListener(jsonObj: JSONObject) {
        this.data.responseAPI = jsonObj.getString(Config.RESPONSE.RESPONSE)

        if (this.data.responseAPI == Config.RESPONSE.SUCCESS) {

            // The result array is read only on success; a missing key throws here, before any
            // field of data is changed.
            val subJsonArray: JSONArray = jsonObj.getJSONArray(Config.RESPONSE.RESULT)

            this.getChecklist(subJsonArray)
            // Runs after getChecklist, so the views and the spinner see the parsed values.
            this.setContentView(content!!)
        }
        else if (this.data.responseAPI == Config.RESPONSE.FAILED) {
            this.informationAfter("No Previous Checklist")
        }
    }
}
