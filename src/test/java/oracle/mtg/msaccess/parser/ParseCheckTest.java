/*
 * Checks ParseCheck's conversion of Access validation rules and defaults into Oracle expressions,
 * and the exact error text for inputs it rejects. Two helpers fix the arguments that differ
 * between rules and defaults, so each case reads as an input paired with its expected output. Type
 * codes are passed as plain numbers, exactly as each case needs them.
 */
package oracle.mtg.msaccess.parser;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ParseCheckTest
{
  /**
   * Rules pass false in the second argument, while defaultValue passes true. The column name is
   * the one a bare comparison gets attached to.
   */
  private static String rule(String rule, String column, int type) throws ParseException
  {
    return new ParseCheck().convert(rule, false, column, type, true);
  }

  /**
   * Defaults always use the column "C". oracleType decides between TO_DATE and TO_TIMESTAMP, as
   * the first two cases below show.
   */
  private static String defaultValue(String value, int type, String oracleType) throws ParseException
  {
    return new ParseCheck().convert(value, true, "C", type, true, oracleType);
  }

  @Test
  void convertsValidationRulesToConditionsOnTheNewRow() throws Exception
  {
    // A comparison with no left side gets the column as ":new.[col]". For example, ">0 And <100"
    // on Quantity becomes two conditions joined by an upper-case AND.
    assertEquals(":new.[Quantity] > 0 AND :new.[Quantity] < 100", rule(">0 And <100", "Quantity", 3));
    // Between is expanded into a parenthesised >= and <= pair on the same column.
    assertEquals("(:new.[Qty]>=1 AND :new.[Qty]<=10)", rule("Between 1 And 10", "Qty", 3));
    assertEquals("(:new.[Name] is  NOT Null)", rule("Is Not Null", "Name", 10));
    // In becomes parenthesised equalities joined by OR, and double-quoted strings turn into
    // single-quoted ones.
    assertEquals("(:new.[Code] = 'A' OR :new.[Code] = 'B')", rule("In (\"A\",\"B\")", "Code", 10));
    assertEquals(":new.[C] > 0 AND (:new.[C] = 1 OR :new.[C] = 2)", rule(">0 And In (1,2)", "C", 3));
    // Parentheses nested inside the In list stay inside one element, so only the top-level comma
    // splits "(1+2)*3" from "4".
    assertEquals("(:new.[C] = (1+2)*3 OR :new.[C] = 4)", rule("In ((1+2)*3, 4)", "C", 3));
    // In a rule, a #...# date becomes TO_TIMESTAMP with the slashes replaced by dashes.
    assertEquals("(:new.[D] = TO_TIMESTAMP('01-15-2000 10:00:00 AM', 'MM-DD-YYYY HH:MI:SS AM'))",
                 rule("In (#01/15/2000 10:00:00 AM#)", "D", 8));
    // InStr's start argument moves from first to last. With this column type, the compared 0 is
    // wrapped in TO_CHAR.
    assertEquals("Instr(:new.[Name],'b',2) > TO_CHAR(0)", rule("InStr(2,[Name],\"b\")>0", "Name", 10));
    // With an empty column name, only the bracketed column references themselves get the :new.
    // prefix.
    assertEquals(":new.[Distance] > 0", rule("[Distance]>0", "", 0));
    assertEquals(":new.[Shipped] >= :new.[Ordered]", rule("[Shipped]>=[Ordered]", "", 0));
  }

  @Test
  void convertsDefaultsToTheColumnsType() throws Exception
  {
    // A default date follows the Oracle type given: DATE gives TO_DATE and TIMESTAMP gives
    // TO_TIMESTAMP, in the same format.
    assertEquals("TO_DATE('01-15-2000 10:00:00 AM', 'MM-DD-YYYY HH:MI:SS AM')",
                 defaultValue("#01/15/2000 10:00:00 AM#", 8, "DATE"));
    assertEquals("TO_TIMESTAMP('01-15-2000 10:00:00 AM', 'MM-DD-YYYY HH:MI:SS AM')",
                 defaultValue("#01/15/2000 10:00:00 AM#", 8, "TIMESTAMP"));
    assertEquals("'London'", defaultValue("\"London\"", 10, null));
    // A bare number under this type is wrapped in TO_CHAR, and "Yes" under type 1 becomes 1.
    assertEquals("TO_CHAR(5)", defaultValue("5", 10, null));
    assertEquals("1", defaultValue("Yes", 1, null));
    assertEquals("TO_CHAR(TO_DATE('01-15-2000 10:00:00 AM', 'MM-DD-YYYY HH:MI:SS AM'))",
                 defaultValue("CStr(#01/15/2000 10:00:00 AM#)", 10, "DATE"));
  }

  @Test
  void refusesMalformedExpressionsWithTheBundleText()
  {
    // Every message has the form 'The expression "<input>" could not be parsed. ' followed by the
    // specific reason.
    assertEquals("The expression \"(>0\" could not be parsed. Closing parenthesis without matching opening parenthesis",
                 assertThrows(ParseException.class, () -> rule("(>0", "Q", 3)).getMessage());
    assertEquals("The expression \">0 And\" could not be parsed. Expression cannot end with operator",
                 assertThrows(ParseException.class, () -> rule(">0 And", "Q", 3)).getMessage());
    assertEquals("The expression \"Is 5\" could not be parsed. The \"Is\" operator can only be placed before the expressions \"Null\" or \"not Null\"",
                 assertThrows(ParseException.class, () -> rule("Is 5", "Q", 3)).getMessage());
    assertEquals("The expression \"Like \"A*\"\" could not be parsed. The operator \"like\" is not supported.",
                 assertThrows(ParseException.class, () -> rule("Like \"A*\"", "Q", 10)).getMessage());
    assertEquals("The expression \"[A] [B]\" could not be parsed. Operator Expected.",
                 assertThrows(ParseException.class, () -> rule("[A] [B]", "Q", 3)).getMessage());
    // A one-digit month is refused, while "01/15/2000" converts in the cases above.
    assertEquals("The expression \"#1/15/2000#\" could not be parsed. Parser could not format \"1/15/2000\".",
                 assertThrows(ParseException.class, () -> defaultValue("#1/15/2000#", 8, "DATE")).getMessage());
  }

  @Test
  void refusesDefaultsThatCallAccessFunctions()
  {
    // evaluateDefault accepts a plain literal. For a call such as Now() it throws, naming the
    // function.
    assertDoesNotThrow(() -> new ParseCheck().evaluateDefault("\"London\""));
    ParseException e = assertThrows(ParseException.class, () -> new ParseCheck().evaluateDefault("Now()"));
    assertTrue(e.getMessage().endsWith("The default uses built-in Microsoft Access function \"Now\"."));
  }
}
