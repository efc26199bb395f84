package dravavel.seino.myapplication.classes

class Config {
    // host:port of the checklist API; the JVM property checklist.server points runs and tests elsewhere
    private val SERVER = System.getProperty("checklist.server") ?: "203.0.113.10"
    private val PATH = "api"
    private val CONTROLLER = "checklistnew"

    /**
     * Built on every call, so an id of "42" gives a URL that ends in
     * /checklistnew/printchecklist/42.
     */
    fun EXPORT_PDF(id: String) = "http://$SERVER/$PATH/$CONTROLLER/printchecklist/$id"

    object URL {
        /**
         * SERVER is read when this instance is created, and that happens on first access to URL.
         * So checklist.server must be set before then, and changes after that only affect
         * EXPORT_PDF on newly created Config instances.
         */
        private val DOMAIN_SERVER = Config()

        /**
         * These are vars, so assigning one changes it for every later reader. Some end in a slash
         * and others do not, so anything appended must match each one.
         */
        var LOGIN:String = "http://" + DOMAIN_SERVER.SERVER +  "/" + DOMAIN_SERVER.PATH + "/" + DOMAIN_SERVER.CONTROLLER + "/login/"
        var DATA_UNIT:String = "http://" + DOMAIN_SERVER.SERVER +  "/" + DOMAIN_SERVER.PATH + "/" + DOMAIN_SERVER.CONTROLLER + "/dataUnitDev"
        var DATA_DOKUMEN_UNIT:String = "http://" + DOMAIN_SERVER.SERVER +  "/" + DOMAIN_SERVER.PATH + "/" + DOMAIN_SERVER.CONTROLLER + "/getDataDokumenUnit/"
        var DATA_CHECKLIST:String = "http://" + DOMAIN_SERVER.SERVER +  "/" + DOMAIN_SERVER.PATH + "/" + DOMAIN_SERVER.CONTROLLER + "/getchecklist/"

        var INSERT_CHECKLIST_1:String = "http://" + DOMAIN_SERVER.SERVER +  "/" + DOMAIN_SERVER.PATH + "/" + DOMAIN_SERVER.CONTROLLER + "/checklist_1_pro/"
        var INSERT_CHECKLIST_2:String = "http://" + DOMAIN_SERVER.SERVER +  "/" + DOMAIN_SERVER.PATH + "/" + DOMAIN_SERVER.CONTROLLER + "/checklist_2_pro/"
        var INSERT_CHECKLIST_3:String = "http://" + DOMAIN_SERVER.SERVER +  "/" + DOMAIN_SERVER.PATH + "/" + DOMAIN_SERVER.CONTROLLER + "/checklist_3_pro/"
        var INSERT_CHECKLIST_4:String = "http://" + DOMAIN_SERVER.SERVER +  "/" + DOMAIN_SERVER.PATH + "/" + DOMAIN_SERVER.CONTROLLER + "/checklist_4_pro/"

        var DOKUMEN:String = "http://" + DOMAIN_SERVER.SERVER +  "/" + DOMAIN_SERVER.PATH + "/" + DOMAIN_SERVER.CONTROLLER + "/getDokumen"
        var GET_NEW_VERSION:String = "http://" + DOMAIN_SERVER.SERVER +  "/" + DOMAIN_SERVER.PATH + "/" + DOMAIN_SERVER.CONTROLLER + "/getVersionUpdate"
    }
    
    object OBJECT {
        val DATA_UNIT = "DATA_UNIT"
        val UPDATE = "UPDATE"
    }

    object FORM {
        val CHECKLIST_1 = "Checklist 1"
        val CHECKLIST_2 = "Checklist 2"
        val CHECKLIST_3 = "Checklist 3"
        val CHECKLIST_4 = "Checklist 4"
    }

    object SYNC {
        /**
         * Sync state flags: 0 means not yet synced with the server, 1 means synced.
         */
        val NAME_NOT_SYNCED_WITH_SERVER = 0
        val NAME_SYNCED_WITH_SERVER = 1
        val DATA_SAVED_BROADCAST = ""
    }

    object CODE {
        /**
         * Request codes for permission and camera results; the result callbacks tell requests
         * apart by these numbers.
         */
        val PERMISSION_CODE = 1
        val IMAGE_CAPTURE_CODE = 2
        val REQUEST_EXTERNAL_STORAGE = 1
    }

    object ROLE {
        val SECURITY_CHECKLIST_1_KELAYAKAN = "SECURITY-CHECKLIST 1 KELAYAKAN"
        val QC_POOL_CHECKLIST_2_KELAYAKAN = "QC POOL-CHECKLIST 2 KELAYAKAN"
        val QC_NON_POOL_CHECKLIST_3_KELAYAKAN = "QC NON POOL-CHECKLIST 3 KELAYAKAN"
        val CHECKPOINT_CHECKLIST_4_KELAYAKAN = "CHECKPOINT-CHECKLIST 4 KELAYAKAN"
    }

    object LEVEL {
        val ADMIN = "ADMIN"
        val SECURITY = "SECURITY"
        val DMS = "DMS"
        val WORKSHOP = "WORKSHOP"
        val CHECKPOINT = "CHECKPOINT"
    }

    object SUB_LEVEL {
        val QC_POOL = "QC POOL"
        val QC_NON_POOL = "QC PARKIRAN"
        val CHECKPOINT_INTERNAL = "CHECKPOINT INTERNAL"
        val CHECKPOINT_EKSTERNAL = "CHECKPOINT EKSTERNAL"
    }

    object RESPONSE {
        /**
         * Key and status strings in the server responses; matches are exact, including case.
         */
        val RESPONSE = "Response"
        val RESULT = "Result"
        val SUCCESS = "Success"
        val FAILED = "Failed"
        val EMPTY = "Empty"
    }
}
