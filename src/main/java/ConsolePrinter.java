import java.io.PrintStream;

/**
 * Writes debugging messages to a console stream.
 */
public class ConsolePrinter {

	/**
	 * Public and mutable. Reassigning it redirects every later printLine call.
	 */
	public static PrintStream out = System.out;
	
	/**
	 * Prints a message line to the console stream.
	 */
	public static void printLine(final String mesg)  {
		// A null out makes println throw NullPointerException.
		writeLine(out, mesg);		
	}

	private static void writeLine(final PrintStream consolish, 
							      final String        mesg)  {
		consolish.println(mesg);
	}
}
