package gov.va.med.imaging;

/**
 * Stand-in for the host framework's string helpers.
 */
public class StringUtils
{
	/**
	 * Returns the text with every character that is not a letter removed.
	 */
	public static String removeNonAlphabeticChars(String text)
	{
		return text.replaceAll("[^A-Za-z]", "");
	}
}
