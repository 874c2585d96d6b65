package unnamed;

/** The HTTP status of a data upload. */
public final class UploadResponse {
    public final int code;

    public UploadResponse(int code) {
        this.code = code;
    }

    public static UploadResponse fromCode(int code) {
        return new UploadResponse(code);
    }

    public boolean isSuccess() {
        return code >= 200 && code < 300;
    }

    @Override
    public String toString() {
        return "HTTP " + code;
    }
}
