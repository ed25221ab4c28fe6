package localshop;

/**
 * A failure a handler reports to the app: the server answers it with the failure envelope
 * {@code {"status":0,"message":<message>,"data":null}} (HTTP 200 unless a status is given).
 */
public class ShopException extends Exception {

    private final int httpStatus;

    public ShopException(String message) {
        this(200, message);
    }

    public ShopException(int httpStatus, String message) {
        super(message);
        this.httpStatus = httpStatus;
    }

    public int getHttpStatus() {
        return httpStatus;
    }
}
