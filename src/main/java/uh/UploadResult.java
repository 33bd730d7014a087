package uh;

/** Outcome of one upload request: the HTTP or server code and its message. */
public class UploadResult {
    private final int code;
    private final String message;

    public UploadResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "UploadResult{code=" + code + ", message=" + message + "}";
    }
}
