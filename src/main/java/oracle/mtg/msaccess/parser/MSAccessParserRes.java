/*
 * Supplies English message templates for expression-parse errors as a ListResourceBundle, keyed by
 * the string codes it inherits from ResConsts. In every template, {0} stands for the whole
 * expression, and {1}, where present, stands for the operator, function or fragment that failed,
 * in MessageFormat placeholder style.
 */
package oracle.mtg.msaccess.parser;

import java.util.ListResourceBundle;

public class MSAccessParserRes extends ListResourceBundle implements ResConsts {
    /**
     * ListResourceBundle builds its lookup map from these rows in order, so where two constants
     * resolve to the same key, as 4201 does, the later row's template is the one returned.
     */
    static final Object[][] contents = {
    { PRODUCT_NAME,                   "Oracle Migration Workbench" },
    { CANNOT_CONVERT_FUNCTION,        "The expression \"{0}\" could not be parsed. Cannot convert the function \"{1}\"." },
    { COULD_NOT_BE_CONVERTED,         "The expression \"{0}\" could not be parsed. \"{1}\" could not be converted." },
    { OPERATOR_NOT_SUPPORTED,         "The expression \"{0}\" could not be parsed. The operator \"{1}\" is not supported." },
    { OPERATOR_OR_FUNCTION_NOT_SUPPORTED, "The expression \"{0}\" could not be parsed. The operator / Function \"{1}\" is not supported." },
    { OPERATOR_EXPECTED,              "The expression \"{0}\" could not be parsed. Operator Expected." },
    { OPERAND_EXPECTED,               "The expression \"{0}\" could not be parsed. Operand Expected." },
    { PARSER_COULD_NOT_FORMAT,        "The expression \"{0}\" could not be parsed. Parser could not format \"{1}\"." },
    { NO_MATCHING_PARENTHESIS,        "The expression \"{0}\" could not be parsed. Closing parenthesis without matching opening parenthesis" },
    { UNEXPECTED_CHAR_FUNCTION,       "The expression \"{0}\" could not be parsed. Unexpected character/function \"{1}\"." },
    { DEFAULT_USES_FUNCTION,          "The expression \"{0}\" could not be parsed.The default uses built-in Microsoft Access function \"{1}\"." },
    { SYNTAX_ERROR,                   "The expression \"{0}\" could not be parsed. Parser could not parse \"{1}\". Syntax is incorrect." },
    { EXPRESSION_CANT_END_WITH_OPERATOR, "The expression \"{0}\" could not be parsed. Expression cannot end with operator" },
    { NULL_OR_NOT_NULL_EXPECTED,      "The expression \"{0}\" could not be parsed. The \"Is\" operator can only be placed before the expressions \"Null\" or \"not Null\"" }
  };


  /**
   * Returns the static table itself, not a copy; ListResourceBundle reads it when it first builds
   * its lookup map.
   */
  public Object[][] getContents () {
    return contents;
  }
}
