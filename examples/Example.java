import com.garlefen.csharp2java.System.Convert;
import com.garlefen.csharp2java.System.DateTime;
import com.garlefen.csharp2java.System.Globalization.CultureInfo;
import com.garlefen.csharp2java.System.Text.Encoding;
import com.garlefen.csharp2java.System.msString;

/**
 * Runs four conversions and prints their results to standard output.
 */
public class Example {
	public static void main(String[] args) {
		// composite formatting with number items
		System.out.println(msString.format("[{0,6}] {1:D5} {2:x4} {3:N2}", "left", 42, 255, 1234.5));

		// a conversion
		int n = Convert.toInt32("-123", CultureInfo.InvariantCulture);
		// Prints -122.
		System.out.println(n + 1);

		// an encoding round trip through UTF-7
		Encoding utf7 = Encoding.getUTF7();
		byte[] bytes = utf7.getBytes("Hi \u263A");
		// UTF-7 output is plain ASCII, so decoding the bytes with the default charset shows the
		// encoded text.
		System.out.println(new String(bytes) + " -> " + utf7.getString(bytes));

		// a DateTime parsed and formatted
		DateTime date = DateTime.parse("2024-03-05 14:07:09", CultureInfo.InvariantCulture);
		// The quoted T passes through toJavaPattern as a literal.
		System.out.println(date.toString("yyyy-MM-dd'T'HH:mm:ss"));
	}
}
