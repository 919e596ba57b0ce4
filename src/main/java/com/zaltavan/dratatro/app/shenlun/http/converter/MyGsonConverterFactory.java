/*
 * Reads each response body into a JSON tree, checks its top-level code, and only then binds the
 * tree to the requested type with a Gson adapter looked up for that type. Request bodies go
 * through Retrofit's stock Gson factory built on the same Gson instance, so both directions share
 * one configuration.
 */
package com.zaltavan.dratatro.app.shenlun.http.converter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.zaltavan.dratatro.app.shenlun.http.exception.ApiException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gson conversion of bodies; an answer whose "code" is not "200" becomes an ApiException with that
 * code and its "msg", so that only successful answers reach HttpResult.
 */
public class MyGsonConverterFactory extends Converter.Factory {

    /**
     * Compared as a string, so a JSON number 200 also matches, because getAsString on that number
     * yields "200".
     */
    private static final String CODE_SUCCESS = "200";

    private final Gson mGson = new Gson();

    public static MyGsonConverterFactory create() {
        return new MyGsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once per converter, not once per response.
        final TypeAdapter<?> adapter = mGson.getAdapter(TypeToken.get(type));
        return (Converter<ResponseBody, Object>) body -> {
            try {
                // Parsing into a tree first lets the code be read before binding; an array or
                // primitive body skips the check and goes straight to the adapter.
                JsonElement json = new JsonParser().parse(body.charStream());
                if (json.isJsonObject()) {
                    JsonObject object = json.getAsJsonObject();
                    JsonElement code = object.get("code");
                    // A missing or JSON-null code counts as success. E.g.
                    // {"code":"500","msg":"busy"} throws ApiException("500","busy"), while
                    // {"data":1} is bound normally.
                    if (code != null && !code.isJsonNull() && !CODE_SUCCESS.equals(code.getAsString())) {
                        JsonElement msg = object.get("msg");
                        throw new ApiException(code.getAsString(),
                                msg == null || msg.isJsonNull() ? null : msg.getAsString());
                    }
                }
                return adapter.fromJsonTree(json);
            } finally {
                // Closed in finally, so the body is released whether binding succeeds or an
                // ApiException is thrown.
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return GsonConverterFactory.create(mGson).requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
