package a3;

import ad.ApiConfig;

/**
 * A call to the app's cloud server: getHosts() gives the server addresses (from the setting that
 * ApiConfig reads), doTask() makes the call, parseResponse() hands on a body the server sent.
 */
public abstract class ApiTask {
    public String[] getHosts() {
        return new String[]{ApiConfig.baseUrl()};
    }

    protected <T> T parseResponse(T body) {
        return body;
    }

    public abstract Object doTask() throws Exception;
}
