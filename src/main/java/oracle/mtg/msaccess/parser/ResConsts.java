/*
 * Declares the string keys that the parser message bundle is indexed by, each a four-digit code in
 * the 4200 range used as a ResourceBundle key. Messages are looked up by these values, not by the
 * constant names.
 */
package oracle.mtg.msaccess.parser;

public interface ResConsts {

   /**
    * PRODUCT_NAME takes 4200, and each parse-error key sits above it.
    */
   public static final String PRODUCT_NAME                       = "4200";

   /**
    * CANNOT_CONVERT_FUNCTION and COULD_NOT_BE_CONVERTED are both 4201, so they share one bundle key.
    */
   public static final String CANNOT_CONVERT_FUNCTION            = "4201";
   public static final String COULD_NOT_BE_CONVERTED             = "4201";     
   /**
    * Codes here are not in declaration order by number, and 4203 is not assigned by this
    * interface.
    */
   public static final String OPERAND_EXPECTED                   = "4202";
   public static final String OPERATOR_NOT_SUPPORTED             = "4204";
   public static final String OPERATOR_OR_FUNCTION_NOT_SUPPORTED = "4205";
   public static final String OPERATOR_EXPECTED                  = "4206";
   public static final String PARSER_COULD_NOT_FORMAT            = "4207";
   public static final String NO_MATCHING_PARENTHESIS            = "4208";
   public static final String UNEXPECTED_CHAR_FUNCTION           = "4209";
   public static final String PARSER_COULD_NOT_PARSE             = "4210";
   public static final String DEFAULT_USES_FUNCTION              = "4211";
   public static final String SYNTAX_ERROR                       = "4212";
   public static final String EXPRESSION_CANT_END_WITH_OPERATOR  = "4213";
   public static final String NULL_OR_NOT_NULL_EXPECTED          = "4214";
}
