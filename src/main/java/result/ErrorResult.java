package result;

/** The last error of a query request. */
public final class ErrorResult {
	public String error;
}
