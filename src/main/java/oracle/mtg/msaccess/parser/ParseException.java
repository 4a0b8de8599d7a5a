package oracle.mtg.msaccess.parser;

/**
 * Raised when an Access expression cannot be converted; the message is the MSAccessParserRes text
 * of the failure.
 */
public class ParseException extends Exception {

   public ParseException(String message) {
      super(message);
   }
}
