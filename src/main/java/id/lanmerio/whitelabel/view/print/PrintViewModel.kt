package id.lanmerio.whitelabel.view.print

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiClientFactory
import unnamed.ApiConfig
import unnamed.TransactionApi

/** The receipt of PrinterActivity: its parts (dataPrint) and the state of their loading (loader). */
class PrintViewModel : ViewModel() {
    val dataPrint = MutableLiveData<DataPrint>()
    val loader = MutableLiveData<DataLoader>()

    /**
     * Loads the receipt of transaction id of type ("sendmoney", "prabayar", …) with the
     * signed-in token: GET api/print/{type}/{id}. A refusal or failure ends the loading with its
     * message.
     */
    fun getDataPrint(context: Context, token: String, type: String, id: String) {
        loader.value = DataLoader(true, null)
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    ApiClientFactory.create(ApiConfig.buildBaseUrl(context), token, true, TransactionApi::class.java)
                        .getPrintProduct(type, id).execute()
                }
                val body = response.body()
                    ?: response.errorBody()?.string()?.let { JsonParser.parseString(it) }?.takeIf { it.isJsonObject }?.asJsonObject
                val data = body?.get("data")
                if (response.isSuccessful && body?.get("status")?.asBoolean == true && data is JsonObject) {
                    dataPrint.value = Gson().fromJson(data, DataPrint::class.java)
                    loader.value = DataLoader(false, null)
                } else {
                    loader.value = DataLoader(false, body?.get("message")?.takeIf { it.isJsonPrimitive }?.asString ?: "Struk tidak dapat dimuat")
                }
            } catch (e: Exception) {
                loader.value = DataLoader(false, e.message.toString())
            }
        }
    }
}
