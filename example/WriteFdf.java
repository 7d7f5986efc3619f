/*
 * Builds an FDF from command-line arguments: the PDF name, the output path, then name=value pairs,
 * one field each; prints it and writes it as Latin-1 bytes.
 */
import com.dalvevia.fdfmerge.fdfgen.FDFFactory;
import com.dalvevia.fdfmerge.fdfgen.FDFGenerator;

/**
* Example: java -cp target/fdfgen-1.0.jar example/WriteFdf.java form.pdf out.fdf name=Ann city=Lyon
*/
public class WriteFdf
{
	public static void main(String[] args) throws Exception
	{
		String[] keys = new String[args.length - 2];
		String[] values = new String[args.length - 2];
		for (int i = 2; i < args.length; i++)
		{
			// An argument without '=' gives -1 here, so substring(0, -1) throws.
			int eq = args[i].indexOf('=');
			keys[i - 2] = args[i].substring(0, eq);
			values[i - 2] = args[i].substring(eq + 1);
		}
		String fdf = new FDFGenerator(keys, values).getFdfContent(args[0]);
		System.out.print(fdf);
		FDFFactory.writeFile(fdf.getBytes("ISO-8859-1"), args[1]);
	}
}
