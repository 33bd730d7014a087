package net.zalrorix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.ResponseBody;
import request.RequestConfig;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Headers;

@RunWith(RobolectricTestRunner.class)
public class DnsHeaderInjectorTest {
    interface Api {
        @GET("a")
        @Headers("tcl-dns-enabled: 1")
        Call<ResponseBody> get();
    }

    @Test
    public void replacesTheDnsHeadersOfTheWrappedCall() {
        Call<ResponseBody> call = new Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(Api.class).get();
        DnsHeaderInjector.addDnsHeaders(call, new RequestConfig<>(false, true, false, false, true));
        assertEquals("0", call.request().header("tcl-dns-enabled"));
        assertEquals(1, call.request().headers("tcl-dns-enabled").size());
        assertEquals("1", call.request().header("tcl-dns-sync-request"));
        assertEquals("0", call.request().header("tcl-dns-continue-default-request"));
    }
}
