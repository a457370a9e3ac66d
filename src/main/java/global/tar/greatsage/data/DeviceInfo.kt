package global.tar.greatsage.data

import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * Device model, name and OS version for display.
 */
object DeviceInfo {

    /** Manufacturer with a capitalised first letter and the model, without repeating the maker. */
    fun getDeviceModel(): String {
        val maker = Build.MANUFACTURER.replaceFirstChar { it.uppercase() }
        val model = Build.MODEL
        // Case is ignored so a model already starting with the maker, such as "samsung" with
        // "Samsung Galaxy", is returned alone instead of "Samsung Samsung Galaxy".
        return if (model.startsWith(maker, ignoreCase = true)) model
        else "$maker $model"
    }

    /** Device name from the global settings; the model when it is unset or blank. */
    fun getDeviceName(context: Context): String =
        Settings.Global.getString(context.contentResolver, "device_name")
            ?.takeIf { it.isNotBlank() }
            ?: getDeviceModel()

    fun getDeviceOS(): String = "Android ${Build.VERSION.RELEASE}"
}
