package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Handles writing raw data to an {@link OutputStream}. */
public interface StreamWriter {

	/**
	 * Called when the data needs written.
	 *
	 * @param outputStream The {@link OutputStream} to write the data to.
	 * @throws IOException If a problem was encountered with the output stream.
	 */
	int writeTo(OutputStream outputStream) throws IOException;
}
