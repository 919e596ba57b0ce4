package dratatro.zaltavan.com.xclibrary.aacp

import android.content.Context

import com.qualatec.commonlibrary.URLInterface
import com.qualatec.commonlibrary.widget.URLInterceptor

import me.jessyan.art.di.module.GlobalConfigModule
import me.jessyan.art.integration.ConfigModule

import okhttp3.Interceptor

/**
 * Network set-up of the Retrofit services, named in the manifest: the API host, and each request
 * URL signed by URLInterceptor.encodeUrl as the Java requests are (the services send no
 * product/token/loginId of their own).
 */
class GlobalConfiguration : ConfigModule {

    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {
        builder.baseurl(URLInterface.BASE_URL)
            .addInterceptor(Interceptor { chain ->
                val request = chain.request()
                // The query is left out of the signed URL and put back in after signing, right after the "?"
                val query = request.url().encodedQuery()
                val signed = URLInterceptor.encodeUrl(request.url().newBuilder().query(null).build().toString())
                chain.proceed(request.newBuilder().url(if (query == null) signed else signed.replaceFirst("?", "?$query&")).build())
            })
    }
}
