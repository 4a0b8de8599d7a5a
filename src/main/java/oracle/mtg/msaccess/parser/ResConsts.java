package oracle.mtg.msaccess.parser;

/**
 * The message codes are strings because they serve as ResourceBundle keys.
 */
public interface ResConsts {

   /**
    * PRODUCT_NAME and PARSER_COULD_NOT_PARSE are literal compile-time constants, so classes using
    * them copy the value when compiled. Changing one means recompiling those classes.
    */
   public static final String PRODUCT_NAME                       = "4200";

   /**
    * Constants set through begin$ methods are not compile-time constants, so other classes read
    * them at run time. CANNOT_CONVERT_FUNCTION and COULD_NOT_BE_CONVERTED both return 4201, so
    * they share one bundle key.
    */
   public static final String CANNOT_CONVERT_FUNCTION            = begin$CANNOT_CONVERT_FUNCTION();
   public static final String COULD_NOT_BE_CONVERTED             = begin$COULD_NOT_BE_CONVERTED();     
   public static final String OPERAND_EXPECTED                   = begin$OPERAND_EXPECTED();
   public static final String OPERATOR_NOT_SUPPORTED             = begin$OPERATOR_NOT_SUPPORTED();
   public static final String OPERATOR_OR_FUNCTION_NOT_SUPPORTED = begin$OPERATOR_OR_FUNCTION_NOT_SUPPORTED();
   public static final String OPERATOR_EXPECTED                  = begin$OPERATOR_EXPECTED();
   public static final String PARSER_COULD_NOT_FORMAT            = begin$PARSER_COULD_NOT_FORMAT();
   public static final String NO_MATCHING_PARENTHESIS            = begin$NO_MATCHING_PARENTHESIS();
   public static final String UNEXPECTED_CHAR_FUNCTION           = begin$UNEXPECTED_CHAR_FUNCTION();
   public static final String PARSER_COULD_NOT_PARSE             = "4210";
   public static final String DEFAULT_USES_FUNCTION              = begin$DEFAULT_USES_FUNCTION();
   public static final String SYNTAX_ERROR                       = begin$SYNTAX_ERROR();
   public static final String EXPRESSION_CANT_END_WITH_OPERATOR  = begin$EXPRESSION_CANT_END_WITH_OPERATOR();
   public static final String NULL_OR_NOT_NULL_EXPECTED          = begin$NULL_OR_NOT_NULL_EXPECTED();
  
   
/**
 * Each begin$ method just returns the code string for the matching constant above.
 */
static String begin$CANNOT_CONVERT_FUNCTION() {
       return "4201";
}

static String begin$COULD_NOT_BE_CONVERTED() {
       return "4201";
}

static String begin$OPERAND_EXPECTED() {
       return "4202";
}

static String begin$OPERATOR_NOT_SUPPORTED() {
       return "4204";
}

static String begin$OPERATOR_OR_FUNCTION_NOT_SUPPORTED() {
       return "4205";
}

static String begin$OPERATOR_EXPECTED() {
       return "4206";
}

static String begin$PARSER_COULD_NOT_FORMAT() {
       return "4207";
}

static String begin$NO_MATCHING_PARENTHESIS() {
       return "4208";
}

static String begin$UNEXPECTED_CHAR_FUNCTION() {
       return "4209";
}

static String begin$DEFAULT_USES_FUNCTION() {
       return "4211";
}

static String begin$SYNTAX_ERROR() {
       return "4212";
}

static String begin$EXPRESSION_CANT_END_WITH_OPERATOR() {
       return "4213";
}

static String begin$NULL_OR_NOT_NULL_EXPECTED() {
       return "4214";
}

}
