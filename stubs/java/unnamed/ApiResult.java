// Replacement for Fast Android Networking's ANError (not served): the failure of a request, with
// the HTTP status (0 when no answer came), the answer's body and a short detail.
package unnamed;

public class ApiResult extends Exception {

    private final int errorCode;
    private final String errorBody;
    private final String errorDetail;

    public ApiResult(int errorCode, String errorBody, String errorDetail, Throwable cause) {
        super(cause != null && cause.getMessage() != null ? cause.getMessage() : errorDetail, cause);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
        this.errorDetail = errorDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }

    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
