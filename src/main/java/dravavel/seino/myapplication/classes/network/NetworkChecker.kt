/*
 * Pushes locally saved checklist records to the server one at a time whenever a broadcast arrives.
 * A pass reads the user's Level and SubLevel preferences, picks the form, and reads the oldest row
 * of that form whose status is 0. It copies the row's columns into the shared data object and
 * posts them with Volley to the insert URL chosen by the same level rules. The success listener
 * marks the row as synced, broadcasts DATA_SAVED_BROADCAST and starts the next pass, so rows go up
 * in Id order until none are left or a request fails. The sending flag stops a new broadcast from
 * starting a second pass while a post is still pending.
 */
package dravavel.seino.myapplication.classes.network

import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import android.widget.Toast

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest

import dravavel.seino.myapplication.classes.Config
import dravavel.seino.myapplication.classes.Data
import dravavel.seino.myapplication.classes.DatabaseHelper
import dravavel.seino.myapplication.classes.DatabaseHelperData

import org.json.JSONException
import org.json.JSONObject

class NetworkChecker : BroadcastReceiver() {
    /**
     * Helper for the local table. A new instance is made on every pass and kept here so the
     * success listener can update the row after onReceive has returned.
     */
    private var dbLocal: DatabaseHelper? = null
    /**
     * Holds the value of the Response key parsed from the latest server reply. It is only compared
     * inside onResponse.
     */
    private var responseAPI: String? = null
    /**
     * Context of the pass that sent the current record. It is kept because the Volley listeners
     * run after onReceive has returned and still need a context for toasts, the status broadcast
     * and the next pass.
     */
    private var context: Context? = null
    /**
     * Shared between the collectors, which fill it from the cursor, and getParams, which reads it
     * when Volley builds the body. It also holds level and subLevel, which steer every branch in
     * this class.
     */
    val data = Data()

    /**
     * Form value used in the WHERE clause of the pass query, set by getActionForm. If no rule
     * matches, it keeps its previous value, which is null before the first match.
     */
    private var actionForm: String? = null

    /**
     * True while a record's request is in flight, so that row is not posted a second time.
     */
    private var sending = false

    /**
     * Each broadcast starts a new pass over the unsent records of the current form, unless a
     * record is still being sent.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast that arrives while a post is pending is dropped, not queued. The chain then
        // resumes only through the success listener or a later broadcast.
        if (!sending) initContent(context)
    }

    /**
     * Runs one pass: it loads the level settings, picks the form and, if a Wi-Fi or mobile network
     * is active, sends the oldest unsent row of that form. It is called from onReceive and again
     * from the success listener, which turns single passes into a chain that continues until a
     * pass finds nothing to send.
     */
    private fun initContent(context: Context) {
        // Stored before anything else because the listeners created later in this pass read the
        // field, not the parameter.
        this.context = context

        // Level and SubLevel are read fresh on every pass, so a change of user level takes effect
        // from the next record sent.
        val mSharedPreferences = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
        data.level = mSharedPreferences.getString("Level", "")
        data.subLevel = mSharedPreferences.getString("SubLevel", "")
        // Must follow the two reads above, because the form is derived from data.level and
        // data.subLevel.
        getActionForm()

        // The helper is replaced on every pass, including passes started by the success listener.
        dbLocal = DatabaseHelper(context)

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no network is connected. The pass then ends without
        // querying, and nothing resumes it until the next broadcast.
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        if (activeNetwork != null) {
            // Only Wi-Fi and mobile connections start a send. Any other connection type ends the
            // pass the same way as having no network.
            if (activeNetwork.type == ConnectivityManager.TYPE_WIFI || activeNetwork.type == ConnectivityManager.TYPE_MOBILE) {
                // Oldest record of the current form that has not been sent to the server yet
                val query =
                    "SELECT * FROM " + DatabaseHelperData().TABLE_NAME + " WHERE " +
                            DatabaseHelperData().FIELD_STATUS + " = 0 AND " +
                            DatabaseHelperData().FIELD_FORM + " = '" + actionForm + "' order by Id asc LIMIT 1;"

                // The cursor is closed at the end of this block, after InitSync has copied every
                // needed column into data. The request built later therefore never touches it.
                val current = dbLocal!!.selectData(query)
                // moveToFirst is false when this form has no unsent row left, and that is how the
                // chain stops after the last record.
                if (current!!.moveToFirst()) {
                    val count = current.count
                    // With LIMIT 1 the count is 0 or 1, so the body runs at most once per pass.
                    // The next row is picked by the following pass, not by this loop.
                    for (i in 0 until count) {
                        val idDBLocal = current.getInt(current.getColumnIndex(DatabaseHelperData().FIELD_ID))
                        // Logs the local id with a few header columns, so a sent row can be
                        // matched to the later message 2 and message 3 lines.
                        Log.i("SINKRON", "message 1: $idDBLocal KM ${current.getString(current.getColumnIndex(DatabaseHelperData().FIELD_KM))} NoPolisi ${current.getString(current.getColumnIndex(DatabaseHelperData().FIELD_NO_POLISI))} Tanggal ${current.getString(current.getColumnIndex(DatabaseHelperData().FIELD_TANGGAL))}")

                        // InitSync must run while the cursor is still on the row, because the
                        // collectors read the current position.
                        InitSync(idDBLocal, current)
                        current.moveToNext()
                    }
                }
                current.close()
            }
        }
    }

    /**
     * Maps level and subLevel to the form stored with each row: SECURITY to CHECKLIST_1; DMS with
     * QC_POOL to CHECKLIST_2 and with QC_NON_POOL to CHECKLIST_3; WORKSHOP to CHECKLIST_2;
     * CHECKPOINT with CHECKPOINT_INTERNAL to CHECKLIST_4 and with CHECKPOINT_EKSTERNAL to
     * CHECKLIST_1. InitSync posts to the INSERT URL with the same number, so the two mappings must
     * change together.
     */
    private fun getActionForm() {
        // The first matching level wins. A DMS or CHECKPOINT level with any other subLevel enters
        // its branch and assigns nothing.
        when {
            this.data.level == Config.LEVEL.SECURITY -> actionForm = Config.FORM.CHECKLIST_1
            this.data.level == Config.LEVEL.DMS -> {
                if (this.data.subLevel == Config.SUB_LEVEL.QC_POOL) {
                    actionForm = Config.FORM.CHECKLIST_2
                } else if (this.data.subLevel == Config.SUB_LEVEL.QC_NON_POOL) {
                    actionForm = Config.FORM.CHECKLIST_3
                }
            }
            // WORKSHOP shares CHECKLIST_2 with QC_POOL, so on one device both levels pick up the
            // same unsent rows.
            this.data.level == Config.LEVEL.WORKSHOP -> actionForm = Config.FORM.CHECKLIST_2
            this.data.level == Config.LEVEL.CHECKPOINT -> if (this.data.subLevel == Config.SUB_LEVEL.CHECKPOINT_INTERNAL) {
                actionForm = Config.FORM.CHECKLIST_4
            } else if (this.data.subLevel == Config.SUB_LEVEL.CHECKPOINT_EKSTERNAL) {
                // External checkpoints share CHECKLIST_1 with SECURITY, and both collect and send
                // only the two Kelayakan groups plus the common ones.
                actionForm = Config.FORM.CHECKLIST_1
            }
        }
    }

    /**
     * Builds a POST to url whose body comes from data, then enqueues it with sending set while it
     * is in flight. Both listeners clear sending. Only a reply whose Response is Success marks
     * idDBLocal as synced and starts the next pass; any other outcome leaves the row at status 0,
     * so a later pass sends it again.
     */
    private fun SynchronizeLocalToServer(url: String, idDBLocal: Int) {
        // Every record goes through the app's shared request queue.
        val requestQueue = NetworkRequest.getInstance(context!!)

        // An anonymous StringRequest subclass, so that getParams can be overridden to supply the
        // form-encoded POST body.
        val request = object : StringRequest(Request.Method.POST, url,
            object : Response.Listener<String> {
                override fun onResponse(response: String) {
                    // Cleared first, so that every later outcome, including a JSON exception, lets
                    // the next broadcast start a pass.
                    sending = false
                    Log.i("SINKRON", "message 2: $response")
                    try {
                        // JSONObject throws JSONException for a body that is not a JSON object,
                        // and getString throws it when the Response key is missing. Both cases
                        // land in the catch below with the row still unsent.
                        val jsonObject = JSONObject(response)
                        responseAPI = jsonObject.getString("Response")

                        // Any other value ends the chain quietly: no toast, no update, and the
                        // next broadcast retries the same row because it is still the oldest with
                        // status 0.
                        if (responseAPI == "Success") {
                            val values = ContentValues()
                            // The status column is what the pass query filters on, so this update
                            // is what lets the next pass move on. As long as
                            // NAME_SYNCED_WITH_SERVER differs from 0, this row is no longer
                            // selected.
                            values.put(
                                DatabaseHelperData().FIELD_STATUS,
                                Config.SYNC.NAME_SYNCED_WITH_SERVER
                            )
                            dbLocal!!.updateData(
                                DatabaseHelperData().TABLE_NAME, values,
                                DatabaseHelperData().FIELD_ID, idDBLocal.toString()
                            )

                            // Announces that a record reached the server. It is sent after the
                            // status update and before the next pass begins.
                            context!!.sendBroadcast(Intent(Config.SYNC.DATA_SAVED_BROADCAST))

                            // Shown once per record, so a chain of n successful posts shows n
                            // toasts in a row.
                            Toast.makeText(context, "Synchronize Success", Toast.LENGTH_SHORT)
                                .show()

                            // Starts the next pass directly instead of waiting for a broadcast.
                            // For example, with unsent rows Id 4, 7 and 9 of the current form,
                            // three successful replies send 4, then 7, then 9, and the fourth pass
                            // finds no row and stops.
                            initContent(context!!)
                        }
                    } catch (e: JSONException) {
                        // Reports the parse error to the user. The chain stops here until the next
                        // broadcast.
                        Toast.makeText(
                            context,
                            "catch: ${e.message}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            },
            object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError) {
                    // Reached on timeouts, connection failures and HTTP error statuses once the
                    // retry policy is used up. The row keeps status 0 and is resent by a later
                    // pass.
                    sending = false
                    Toast.makeText(
                        context,
                        "errorListener: ${error.message} $error",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }) {

            // Volley calls this when it builds the request body, not when the request is created,
            // so data must still hold this record's values at that point. The sending flag keeps
            // onReceive from starting a pass that would refill data in between. The groups added
            // per level mirror the groups read in getDataSQLite.
            override fun getParams(): MutableMap<String, String>? {
                val parameters = HashMap<String, String>()

                // Per-level groups come first, and the header, user and approval groups are added
                // for every level afterwards. Because the map is a HashMap, any key written twice
                // keeps the later value.
                if (data.level == Config.LEVEL.SECURITY) {
                    data.putParamsFromPemeriksaanKelayakan(parameters)
                    data.putParamsFromPemeriksaanKelayakanComment(parameters)
                } else if (data.level == Config.LEVEL.DMS) {
                    // QC_POOL sends every group, the same set as WORKSHOP below.
                    if (data.subLevel == Config.SUB_LEVEL.QC_POOL) {
                        data.putParamsFromPemeriksaanKelayakan(parameters)
                        data.putParamsFromPemeriksaanKelayakanComment(parameters)
                        data.putParamsFromPemeriksaanDokumen(parameters)
                        data.putParamsFromPemeriksaanBan(parameters)
                        data.putParamsFromPemeriksaanKebersihan(parameters)
                        data.putParamsFromPemeriksaanBoxOutSide(parameters)
                        data.putParamsFromPemeriksaanBoxInSide(parameters)
                        data.putParamsFromPemeriksaanAksesoris(parameters)
                        data.putParamsFromPemeriksaanPeralatanTambahan(parameters)
                        data.putParamsFromPemeriksaanPeralatanTambahanComment(parameters)
                        data.putParamsFromPemeriksaanPeralatanTambahanQTY(parameters)
                        data.putParamsFromPemeriksaanLain(parameters)
                    } else if (data.subLevel == Config.SUB_LEVEL.QC_NON_POOL) {
                        data.putParamsFromPemeriksaanKelayakan(parameters)
                        data.putParamsFromPemeriksaanKelayakanComment(parameters)
                        data.putParamsFromPemeriksaanBoxOutSide(parameters)
                        data.putParamsFromPemeriksaanBoxInSide(parameters)
                        data.putParamsFromPemeriksaanAksesoris(parameters)
                        data.putParamsFromPemeriksaanPeralatanTambahan(parameters)
                        data.putParamsFromPemeriksaanPeralatanTambahanComment(parameters)
                        data.putParamsFromPemeriksaanPeralatanTambahanQTY(parameters)
                        data.putParamsFromPemeriksaanLain(parameters)
                    }
                } else if (data.level == Config.LEVEL.WORKSHOP) {
                    data.putParamsFromPemeriksaanKelayakan(parameters)
                    data.putParamsFromPemeriksaanKelayakanComment(parameters)
                    data.putParamsFromPemeriksaanDokumen(parameters)
                    data.putParamsFromPemeriksaanBan(parameters)
                    data.putParamsFromPemeriksaanKebersihan(parameters)
                    data.putParamsFromPemeriksaanBoxOutSide(parameters)
                    data.putParamsFromPemeriksaanBoxInSide(parameters)
                    data.putParamsFromPemeriksaanAksesoris(parameters)
                    data.putParamsFromPemeriksaanPeralatanTambahan(parameters)
                    data.putParamsFromPemeriksaanPeralatanTambahanComment(parameters)
                    data.putParamsFromPemeriksaanPeralatanTambahanQTY(parameters)
                    data.putParamsFromPemeriksaanLain(parameters)
                } else if (data.level == Config.LEVEL.CHECKPOINT) {
                    // CHECKPOINT_INTERNAL drops both box groups as well, and keeps Aksesoris, the
                    // three PeralatanTambahan groups and Lain.
                    if (data.subLevel == Config.SUB_LEVEL.CHECKPOINT_INTERNAL) {
                        data.putParamsFromPemeriksaanKelayakan(parameters)
                        data.putParamsFromPemeriksaanKelayakanComment(parameters)
                        data.putParamsFromPemeriksaanAksesoris(parameters)
                        data.putParamsFromPemeriksaanPeralatanTambahan(parameters)
                        data.putParamsFromPemeriksaanPeralatanTambahanComment(parameters)
                        data.putParamsFromPemeriksaanPeralatanTambahanQTY(parameters)
                        data.putParamsFromPemeriksaanLain(parameters)
                    } else if (data.subLevel == Config.SUB_LEVEL.CHECKPOINT_EKSTERNAL) {
                        data.putParamsFromPemeriksaanKelayakan(parameters)
                        data.putParamsFromPemeriksaanKelayakanComment(parameters)
                    }
                }
                // Common to all forms. These values come from the non-ADMIN block at the end of
                // getDataSQLite.
                data.putParamsFromHeader(parameters)
                data.putParamsFromUser(parameters)
                data.putParamFromPersetujuan(parameters)

                // Logs the full parameter map together with the local id, which ties each posted
                // body to its row.
                Log.i("SINKRON", "message 3: ID : $idDBLocal DATA: $parameters")
                return parameters
            }
        }

        // Volley's default timeout, one retry and a backoff multiplier of 1, so a server that
        // never answers ends in the error listener and does not hold the chain.
        request.retryPolicy = DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1f)

        // Set just before enqueuing. From here until one of the listeners runs, onReceive ignores
        // broadcasts.
        sending = true
        requestQueue.addToRequestQueue(request)
    }

    /**
     * Chooses the insert URL for the current level, loads the row into data and posts it. The
     * level rules match getActionForm, so rows read for form CHECKLIST_n go to INSERT_CHECKLIST_n.
     * For example, a DMS user with QC_NON_POOL reads CHECKLIST_3 rows and posts them to
     * INSERT_CHECKLIST_3. A level or subLevel with no branch sends nothing and leaves sending
     * false.
     */
    private fun InitSync(idDBLocal: Int, mResult: Cursor) {
        when {
            data.level == Config.LEVEL.SECURITY -> {
                // getDataSQLite must come before the post, because getParams reads only what it
                // put into data.
                getDataSQLite(mResult)
                SynchronizeLocalToServer(Config.URL.INSERT_CHECKLIST_1, idDBLocal)
            }
            data.level == Config.LEVEL.DMS -> if (data.subLevel == Config.SUB_LEVEL.QC_POOL) {
                getDataSQLite(mResult)
                SynchronizeLocalToServer(
                    Config.URL.INSERT_CHECKLIST_2,
                    idDBLocal
                )
            } else if (data.subLevel == Config.SUB_LEVEL.QC_NON_POOL) {
                getDataSQLite(mResult)
                SynchronizeLocalToServer(
                    Config.URL.INSERT_CHECKLIST_3,
                    idDBLocal
                )
            }
            // Same URL as QC_POOL, matching the shared CHECKLIST_2 form.
            data.level == Config.LEVEL.WORKSHOP -> {
                getDataSQLite(mResult)
                SynchronizeLocalToServer(Config.URL.INSERT_CHECKLIST_2, idDBLocal)
            }
            data.level == Config.LEVEL.CHECKPOINT -> {
                if (data.subLevel == Config.SUB_LEVEL.CHECKPOINT_INTERNAL) {
                    getDataSQLite(mResult)
                    SynchronizeLocalToServer(
                        Config.URL.INSERT_CHECKLIST_4,
                        idDBLocal
                    )
                } else if (data.subLevel == Config.SUB_LEVEL.CHECKPOINT_EKSTERNAL) {
                    // Same URL as SECURITY, matching the shared CHECKLIST_1 form.
                    getDataSQLite(mResult)
                    SynchronizeLocalToServer(Config.URL.INSERT_CHECKLIST_1, idDBLocal)
                }
            }
        }
    }

    /**
     * Copies the current cursor row into data, one group of columns per collector, and chooses the
     * groups by level and subLevel. Kelayakan and Dokumen both set stnk, pajak and keur from the
     * same columns, and Kelayakan and Aksesoris both set the outer mirrors from the same columns,
     * so order does not matter for those. banStip differs: Kelayakan reads FIELD_BAN_STIP and
     * PeralatanTambahan reads FIELD_PERALATAN_BAN_STRIP, so whichever is called later decides the
     * value.
     */
    private fun getDataSQLite(mResult: Cursor) {
        when {
            data.level == Config.LEVEL.SECURITY -> {
                getCollectDataFromPemeriksaanKelayakan(mResult)
                getCollectDataFromPemeriksaanKelayakanComment(mResult)
            }
            data.level == Config.LEVEL.DMS -> if (data.subLevel == Config.SUB_LEVEL.QC_POOL) {
                getCollectDataFromPemeriksaanKelayakan(mResult)
                getCollectDataFromPemeriksaanKelayakanComment(mResult)
                getCollectDataFromPemeriksaanDokumen(mResult)
                getCollectDataFromPemeriksaanBan(mResult)
                getCollectDataFromPemeriksaanKebersihan(mResult)
                getCollectDataFromPemeriksaanBoxOutSide(mResult)
                getCollectDataFromPemeriksaanBoxInSide(mResult)
                getCollectDataFromPemeriksaanAksesoris(mResult)
                // Runs after the Kelayakan collector, so banStip ends up holding the
                // PERALATAN_BAN_STRIP column for this form.
                getCollectDataFromPemeriksaanPeralatanTambahan(mResult)
                getCollectDataFromPemeriksaanPeralatanTambahanQTY(mResult)
                getCollectDataFromPemeriksaanPeralatanTambahanComment(mResult)
                getCollectDataFromPemeriksaanLain(mResult)
            } else if (data.subLevel == Config.SUB_LEVEL.QC_NON_POOL) {
                getCollectDataFromPemeriksaanKelayakan(mResult)
                getCollectDataFromPemeriksaanKelayakanComment(mResult)
                // Aksesoris comes before the box groups here, unlike QC_POOL. The groups write
                // disjoint fields, so the result is the same.
                getCollectDataFromPemeriksaanAksesoris(mResult)
                getCollectDataFromPemeriksaanBoxOutSide(mResult)
                getCollectDataFromPemeriksaanBoxInSide(mResult)
                getCollectDataFromPemeriksaanPeralatanTambahan(mResult)
                getCollectDataFromPemeriksaanPeralatanTambahanQTY(mResult)
                getCollectDataFromPemeriksaanPeralatanTambahanComment(mResult)
                getCollectDataFromPemeriksaanLain(mResult)
            }
            data.level == Config.LEVEL.WORKSHOP -> {
                getCollectDataFromPemeriksaanKelayakan(mResult)
                getCollectDataFromPemeriksaanKelayakanComment(mResult)
                getCollectDataFromPemeriksaanDokumen(mResult)
                getCollectDataFromPemeriksaanBan(mResult)
                getCollectDataFromPemeriksaanKebersihan(mResult)
                getCollectDataFromPemeriksaanBoxOutSide(mResult)
                getCollectDataFromPemeriksaanBoxInSide(mResult)
                getCollectDataFromPemeriksaanAksesoris(mResult)
                getCollectDataFromPemeriksaanPeralatanTambahan(mResult)
                getCollectDataFromPemeriksaanPeralatanTambahanQTY(mResult)
                getCollectDataFromPemeriksaanPeralatanTambahanComment(mResult)
                getCollectDataFromPemeriksaanLain(mResult)
            }
            data.level == Config.LEVEL.CHECKPOINT -> {
                // As in the other full forms, PeralatanTambahan is called after Kelayakan here, so
                // banStip again takes the PERALATAN_BAN_STRIP column.
                if (data.subLevel == Config.SUB_LEVEL.CHECKPOINT_INTERNAL) {
                    getCollectDataFromPemeriksaanKelayakan(mResult)
                    getCollectDataFromPemeriksaanKelayakanComment(mResult)
                    getCollectDataFromPemeriksaanAksesoris(mResult)
                    getCollectDataFromPemeriksaanLain(mResult)
                    getCollectDataFromPemeriksaanPeralatanTambahanComment(mResult)
                    getCollectDataFromPemeriksaanPeralatanTambahanQTY(mResult)
                    getCollectDataFromPemeriksaanPeralatanTambahan(mResult)
                } else if (data.subLevel == Config.SUB_LEVEL.CHECKPOINT_EKSTERNAL) {
                    // External checkpoints read only the two Kelayakan groups, the same as
                    // SECURITY, which matches the parameters getParams sends for them.
                    getCollectDataFromPemeriksaanKelayakan(mResult)
                    getCollectDataFromPemeriksaanKelayakanComment(mResult)
                }
            }
        }
        when {
            // This block is independent of the first one. It runs for every level except ADMIN,
            // after the form groups, and fills the fields that getParams adds for all forms.
            this.data.level != Config.LEVEL.ADMIN -> {
                getCollectDataFromPersetujuan(mResult)
                getCollectDataFromHeader(mResult)
                getCollectDataUser(mResult)
            }
        }
    }

    /**
     * Sets data.nama from the row's FIELD_NAMA column, so the name posted is the one saved with
     * the record.
     */
    private fun getCollectDataUser(mResult: Cursor) {
        this.data.nama =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_NAMA)).toString()
    }

    /**
     * Copies the six header columns of the row into data. getParams sends them for every form
     * through putParamsFromHeader.
     */
    private fun getCollectDataFromHeader(mResult: Cursor) {
        this.data.serahTerima =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_SERAH_TERIMA
                )
            )
                .toString()
        this.data.tanggal =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_TANGGAL))
                .toString()
        this.data.noUnit =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_NO_UNIT))
                .toString()
        this.data.noPolisi =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_NO_POLISI))
                .toString()
        this.data.nik =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_NIK)).toString()
        this.data.lokasi =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_LOKASI))
                .toString()
    }

    /**
     * Reads the core check columns that every form collects, including KM and the three mirror
     * columns. stnk, pajak, keur, the outer mirrors and banStip can be written again by later
     * collectors in the same pass.
     */
    private fun getCollectDataFromPemeriksaanKelayakan(mResult: Cursor) {
        this.data.stnk =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_DOKUMEN_STNK
                )
            )
                .toString()
        this.data.pajak =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_DOKUMEN_Pajak
                )
            )
                .toString()
        this.data.keur =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_DOKUMEN_KEUR
                )
            )
                .toString()
        this.data.dokumenFoto =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_DOKUMEN_FOTO
                )
            )
                .toString()
        this.data.kilometer =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_KM)).toString()
        // Overwritten by getCollectDataFromPemeriksaanPeralatanTambahan whenever that collector
        // runs later in the same pass.
        this.data.banStip =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_STIP))
                .toString()
        this.data.spionLuarKiri =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_AKSESORIS_SPION_LUAR_KIRI
                )
            )
                .toString()
        this.data.spionLuarKanan =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_AKSESORIS_SPION_LUAR_KANAN
                )
            )
                .toString()
        this.data.spionBulat =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_AKSESORIS_SPION_BULAT
                )
            )
                .toString()
        this.data.suratJalan =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_SURAT_JALAN))
                .toString()
        this.data.segelBox =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_SEGEL_BOX))
                .toString()
    }

    /**
     * Reads the comment column for each item of the Kelayakan group except KM and the photo. Every
     * form collects it alongside that group.
     */
    private fun getCollectDataFromPemeriksaanKelayakanComment(mResult: Cursor) {
        this.data.stnkComment =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_DOKUMEN_STNK_COMMENT
                )
            )
                .toString()
        this.data.pajakComment =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_DOKUMEN_Pajak_COMMENT
                )
            )
                .toString()
        this.data.keurComment =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_DOKUMEN_KEUR_COMMENT
                )
            )
                .toString()
        this.data.banStipComment =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_BAN_STIP_COMMENT
                )
            )
                .toString()
        this.data.spionLuarKiriComment =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_AKSESORIS_SPION_LUAR_KIRI_COMMENT
                )
            )
                .toString()
        this.data.spionLuarKananComment =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_AKSESORIS_SPION_LUAR_KANAN_COMMENT
                )
            )
                .toString()
        this.data.spionBulatComment =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_AKSESORIS_SPION_BULAT_COMMENT
                )
            )
                .toString()
        this.data.suratJalanComment =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_SURAT_JALAN_COMMENT
                )
            )
                .toString()
        this.data.segelBoxComment =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_SEGEL_BOX_COMMENT
                )
            )
                .toString()
    }

    /**
     * Reads stnk, pajak and keur again from the same columns as Kelayakan, so those values do not
     * change, and adds three more document columns. Only QC_POOL and WORKSHOP use this group.
     */
    private fun getCollectDataFromPemeriksaanDokumen(mResult: Cursor) {
        this.data.stnk =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_DOKUMEN_STNK
                )
            )
                .toString()
        this.data.pajak =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_DOKUMEN_Pajak
                )
            )
                .toString()
        this.data.keur =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_DOKUMEN_KEUR
                )
            )
                .toString()
        this.data.kiusipa =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_DOKUMEN_KIU_SIPA
                )
            )
                .toString()
        this.data.ibm =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_DOKUMEN_IBM
                )
            )
                .toString()
        this.data.lain =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_DOKUMEN_LAIN
                )
            )
                .toString()
    }

    /**
     * Reads the six KEBERSIHAN columns. Only QC_POOL and WORKSHOP collect and send this group.
     */
    private fun getCollectDataFromPemeriksaanKebersihan(mResult: Cursor) {
        this.data.bodyLuar =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_KEBERSIHAN_BODY_LUAR
                )
            ).toString()
        this.data.kabinDalam =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_KEBERSIHAN_KABIN_DALAM
                )
            ).toString()
        this.data.jok =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_KEBERSIHAN_JOK
                )
            ).toString()
        this.data.laciAsbak =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_KEBERSIHAN_LACI_ASBAK
                )
            ).toString()
        this.data.karpetDasar =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_KEBERSIHAN_KARPET_DASAR
                )
            ).toString()
        this.data.kacaDepan =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_KEBERSIHAN_KACA_DEPAN
                )
            ).toString()
    }

    /**
     * Reads three column sets, PRODUKSI, SIL and KONDISI. Each set is a STIP column plus ten
     * numbered ones, 33 fields in all. Only QC_POOL and WORKSHOP collect this group.
     */
    private fun getCollectDataFromPemeriksaanBan(mResult: Cursor) {
        this.data.kodeBanProduksiStip =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_PRODUKSI_STIP))
                .toString()
        this.data.kodeBanProduksi1 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_PRODUKSI1))
                .toString()
        this.data.kodeBanProduksi2 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_PRODUKSI2))
                .toString()
        this.data.kodeBanProduksi3 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_PRODUKSI3))
                .toString()
        this.data.kodeBanProduksi4 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_PRODUKSI4))
                .toString()
        this.data.kodeBanProduksi5 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_PRODUKSI5))
                .toString()
        this.data.kodeBanProduksi6 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_PRODUKSI6))
                .toString()
        this.data.kodeBanProduksi7 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_PRODUKSI7))
                .toString()
        this.data.kodeBanProduksi8 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_PRODUKSI8))
                .toString()
        this.data.kodeBanProduksi9 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_PRODUKSI9))
                .toString()
        this.data.kodeBanProduksi10 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_PRODUKSI10))
                .toString()

        // Same layout as the PRODUKSI set above: the STIP column first, then numbers 1 to 10.
        this.data.kodeBanSILStip =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_SIL_STIP))
                .toString()
        this.data.kodeBanSIL1 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_SIL1))
                .toString()
        this.data.kodeBanSIL2 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_SIL2))
                .toString()
        this.data.kodeBanSIL3 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_SIL3))
                .toString()
        this.data.kodeBanSIL4 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_SIL4))
                .toString()
        this.data.kodeBanSIL5 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_SIL5))
                .toString()
        this.data.kodeBanSIL6 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_SIL6))
                .toString()
        this.data.kodeBanSIL7 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_SIL7))
                .toString()
        this.data.kodeBanSIL8 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_SIL8))
                .toString()
        this.data.kodeBanSIL9 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_SIL9))
                .toString()
        this.data.kodeBanSIL10 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_SIL10))
                .toString()

        this.data.kodeBanKondisiStip =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_KONDISI_STIP))
                .toString()
        this.data.kodeBanKondisi1 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_KONDISI1))
                .toString()
        this.data.kodeBanKondisi2 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_KONDISI2))
                .toString()
        this.data.kodeBanKondisi3 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_KONDISI3))
                .toString()
        this.data.kodeBanKondisi4 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_KONDISI4))
                .toString()
        this.data.kodeBanKondisi5 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_KONDISI5))
                .toString()
        this.data.kodeBanKondisi6 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_KONDISI6))
                .toString()
        this.data.kodeBanKondisi7 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_KONDISI7))
                .toString()
        this.data.kodeBanKondisi8 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_KONDISI8))
                .toString()
        this.data.kodeBanKondisi9 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_KONDISI9))
                .toString()
        this.data.kodeBanKondisi10 =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BAN_KONDISI10))
                .toString()
    }

    /**
     * Reads the nine OUTSIDE columns. Every form that collects this group also collects BoxInSide.
     */
    private fun getCollectDataFromPemeriksaanBoxOutSide(mResult: Cursor) {
        this.data.outSideBoxDepan =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_OUTSIDE_DEPAN))
                .toString()
        this.data.outSideBoxAtapKiri =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_OUTSIDE_ATAP_KIRI))
                .toString()
        this.data.outSideBoxAtapKanan =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_OUTSIDE_ATAP_KANAN))
                .toString()
        this.data.outSideBoxBelakangKiri =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_OUTSIDE_BELAKANG_KIRI))
                .toString()
        this.data.outSideBoxBelakangKanan =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_OUTSIDE_BELAKANG_KANAN))
                .toString()
        this.data.outSideBoxSampingKiri =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_OUTSIDE_SAMPING_KIRI))
                .toString()
        this.data.outSideBoxSampingKanan =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_OUTSIDE_SAMPING_KANAN))
                .toString()
        this.data.outSideBoxSampingKiriBawah =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_OUTSIDE_SAMPING_KIRI_BAWAH))
                .toString()
        this.data.outSideBoxSampingKananBawah =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_OUTSIDE_SAMPING_KANAN_BAWAH))
                .toString()
    }

    /**
     * Reads the same nine positions from the INSIDE columns plus LANTAI, ten fields in all.
     */
    private fun getCollectDataFromPemeriksaanBoxInSide(mResult: Cursor) {
        this.data.inSideBoxDepan =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_INSIDE_DEPAN))
                .toString()
        this.data.inSideBoxAtapKiri =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_INSIDE_ATAP_KIRI))
                .toString()
        this.data.inSideBoxAtapKanan =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_INSIDE_ATAP_KANAN))
                .toString()
        this.data.inSideBoxBelakangKiri =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_INSIDE_BELAKANG_KIRI))
                .toString()
        this.data.inSideBoxBelakangKanan =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_INSIDE_BELAKANG_KANAN))
                .toString()
        this.data.inSideBoxSampingKiri =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_INSIDE_SAMPING_KIRI))
                .toString()
        this.data.inSideBoxSampingKanan =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_INSIDE_SAMPING_KANAN))
                .toString()
        this.data.inSideBoxSampingKiriBawah =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_INSIDE_SAMPING_KIRI_BAWAH))
                .toString()
        this.data.inSideBoxSampingKananBawah =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_INSIDE_SAMPING_KANAN_BAWAH))
                .toString()
        this.data.inSideBoxLantai =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_INSIDE_LANTAI))
                .toString()
    }

    /**
     * Reads seventeen AKSESORIS columns. The last two repeat the mirror columns already read by
     * Kelayakan, which runs first in every branch that calls this one, so their values are
     * unchanged.
     */
    private fun getCollectDataFromPemeriksaanAksesoris(mResult: Cursor) {
        this.data.dashboard =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_AKSESORIS_DASHBOARD
                )
            )
                .toString()
        this.data.lampuBox =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_AKSESORIS_LAMPU_BOX
                )
            )
                .toString()
        this.data.speedometer =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_AKSESORIS_SPEEDOMETER
                )
            )
                .toString()
        this.data.lampuRotary =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_AKSESORIS_LAMPU_ROTARY
                )
            )
                .toString()
        this.data.lampuKota =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_AKSESORIS_LAMPU_KOTA
                )
            )
                .toString()
        this.data.lampuBesar =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_AKSESORIS_LAMPU_BESAR
                )
            )
                .toString()
        this.data.lampuRem =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_AKSESORIS_LAMPU_REM
                )
            )
                .toString()
        this.data.lampuSein =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_AKSESORIS_LAMPU_SEIN
                )
            )
                .toString()
        this.data.lampuHazard =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_AKSESORIS_LAMPU_HAZARD
                )
            )
                .toString()
        this.data.lampuMundur =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_AKSESORIS_LAMPU_MUNDUR
                )
            )
                .toString()
        this.data.lampuKabin =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_AKSESORIS_LAMPU_KABIN
                )
            )
                .toString()
        this.data.wiper =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_AKSESORIS_LAMPU_WIPER
                )
            )
                .toString()
        this.data.klakson =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_AKSESORIS_KLAKSON
                )
            )
                .toString()
        this.data.radioTape =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_AKSESORIS_RADIO_TAPE
                )
            )
                .toString()
        this.data.spionDalam =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_AKSESORIS_SPION_DALAM
                )
            )
                .toString()
        this.data.spionLuarKiri =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_AKSESORIS_SPION_LUAR_KIRI
                )
            )
                .toString()
        this.data.spionLuarKanan =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_AKSESORIS_SPION_LUAR_KANAN
                )
            )
                .toString()
    }

    /**
     * Reads nineteen columns, the PERALATAN ones plus FIELD_AKSESORIS_PEMADAM_APAR. QC_POOL,
     * QC_NON_POOL, WORKSHOP and CHECKPOINT_INTERNAL collect it, each together with its Comment and
     * QTY groups.
     */
    private fun getCollectDataFromPemeriksaanPeralatanTambahan(mResult: Cursor) {
        this.data.dongkrak =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_PERALATAN_DONGKRAK))
                .toString()
        this.data.stangDongkrak =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_PERALATAN_STANG_DONGKRAK))
                .toString()
        this.data.pipaDongkrak =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_PERALATAN_PIPA_DONGKRAK))
                .toString()
        this.data.kunciRoda =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_PERALATAN_KUNCI_RODA))
                .toString()
        this.data.stangKunciRoda =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_PERALATAN_STANG_KUNCI_RODA))
                .toString()
        this.data.kunciKunci =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_PERALATAN_KUNCI_KUNCI))
                .toString()
        this.data.kotakObat =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_PERALATAN_KOTAK_OBAT))
                .toString()
        this.data.segitigaPengaman =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_PERALATAN_SEGITIGA_PENGAMAN))
                .toString()
        this.data.terpal =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_PERALATAN_TERPAL))
                .toString()
        this.data.triplek =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_PERALATAN_TRIPLEK))
                .toString()
        this.data.trackBelt =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_PERALATAN_TRACKBELT))
                .toString()
        this.data.pemadamAPAR =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_AKSESORIS_PEMADAM_APAR))
                .toString()
        this.data.ganjalBanStopper =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_PERALATAN_GANJALBAN_STOPPER))
                .toString()
        // Writes banStip, which the Kelayakan collector also sets from FIELD_BAN_STIP. This
        // collector runs later in every branch that calls both, so this column's value is the one
        // sent.
        this.data.banStip =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_PERALATAN_BAN_STRIP))
                .toString()
        this.data.engkolanStrip =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_PERALATAN_ENGKOLAN_STRIP))
                .toString()
        this.data.helmet =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_PERALATAN_HELMET))
                .toString()
        this.data.rompi =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_PERALATAN_ROMPI))
                .toString()
        this.data.gembok =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_PERALATAN_GEMBOK))
                .toString()
        this.data.bukuService =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_PERALATAN_BUKU_SERVICE))
                .toString()
    }

    /**
     * Reads comment columns for only six of the items collected by
     * getCollectDataFromPemeriksaanPeralatanTambahan.
     */
    private fun getCollectDataFromPemeriksaanPeralatanTambahanComment(mResult: Cursor) {
        this.data.kunciKunciComment =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_PERALATAN_KUNCI_KUNCI_COMMENT))
                .toString()
        this.data.terpalComment =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_PERALATAN_TERPAL_COMMENT))
                .toString()
        this.data.triplekComment =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_PERALATAN_TRIPLEK_COMMENT))
                .toString()
        this.data.trackBeltComment =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_PERALATAN_TRACKBELT_COMMENT))
                .toString()
        this.data.ganjalBanStopperComment =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_PERALATAN_GANJALBAN_STOPPER_COMMENT))
                .toString()
        this.data.gembokComment =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_PERALATAN_GEMBOK_COMMENT))
                .toString()
    }

    /**
     * Reads quantities for five items, the same items as the comment group except kunciKunci.
     */
    private fun getCollectDataFromPemeriksaanPeralatanTambahanQTY(mResult: Cursor) {
        this.data.terpalQTY =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_PERALATAN_TERPAL_QTY))
                .toString()
        this.data.triplekQTY =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_PERALATAN_TRIPLEK_QTY))
                .toString()
        this.data.trackBeltQTY =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_PERALATAN_TRACKBELT_QTY))
                .toString()
        this.data.ganjalBanStopperQTY =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_PERALATAN_GANJALBAN_STOPPER_QTY))
                .toString()
        this.data.gembokQTY =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_PERALATAN_GEMBOK_QTY))
                .toString()
    }

    /**
     * Reads seven columns, covering battery, GPS, HIDROLIK_BOX, KETERANGAN and CATATAN.
     * data.kelayakan is filled from FIELD_PEMERIKSAAN. Every form except SECURITY and
     * CHECKPOINT_EKSTERNAL collects this group.
     */
    private fun getCollectDataFromPemeriksaanLain(mResult: Cursor) {
        this.data.kodeProduksiBattery =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BATTERY_PRODUKSI))
                .toString()
        this.data.kodeProduksiBatteryKondisi =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_BATTERY_PRODUKSI_KONDISI))
                .toString()
        this.data.gps =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_GPS_FUNCTION))
                .toString()
        this.data.hidrolikBox =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_HIDROLIK_BOX))
                .toString()
        this.data.keterangan =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_KETERANGAN))
                .toString()
        this.data.catatan =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_CATATAN))
                .toString()
        this.data.kelayakan =
            mResult.getString(
                mResult.getColumnIndex(
                    DatabaseHelperData().FIELD_PEMERIKSAAN
                )
            )
                .toString()
    }

    /**
     * Reads the photo and the two signature columns. They are read for every level except ADMIN
     * and sent through putParamFromPersetujuan for every form.
     */
    private fun getCollectDataFromPersetujuan(mResult: Cursor) {
        this.data.foto =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_FOTO))
                .toString()
        this.data.signaturePihakPertama =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_SIGNATURE_PIHAK_PERTAMA))
                .toString()
        this.data.signaturePihakKedua =
            mResult.getString(mResult.getColumnIndex(DatabaseHelperData().FIELD_SIGNATURE_PIHAK_KEDUA))
                .toString()
    }
}
