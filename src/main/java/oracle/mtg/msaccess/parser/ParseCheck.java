/*
 * Converts an expression written with # date literals, [column] names, keywords such as Mod,
 * Between, In and Is, and a fixed list of named functions into SQL text that refers to the column
 * as :new.[name]. convert runs the stages in a fixed order on one instance. _prepareExpression
 * brackets a BETWEEN range and an IS ... NULL test. _infixToPostfix turns the tokens into a
 * space-separated postfix string using an operator stack, and _generateTree rebuilds that string
 * into a tree of Node objects with parent links, which _walkTree renders recursively. The middle
 * stages share _stack and the _tokenType field set by _getNextToken, and _walkTree leaves each
 * node's result type in _returnType for _convertReturnType. Default values can become nested calls
 * such as EQN(a,b), other expressions become conditions on the column, and each function argument
 * and IN item is converted by a fresh instance.
 */
package oracle.mtg.msaccess.parser;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Instances keep per-call state in fields and also write the static s_expression, so one instance
 * has to finish a convert before it starts another.
 */
public final class ParseCheck implements ResConsts
{
  /**
   * Parser states of _infixToPostfix: NONE at the start, OPERAND after a value, OPERATOR after a
   * binary operator, UNARYOP after a unary minus, plus or Not. They decide whether the next token
   * is allowed and whether a - is unary.
   */
  private static final int STATE_NONE      = 0;
  private static final int STATE_OPERAND   = 1;
  private static final int STATE_OPERATOR  = 2;
  private static final int STATE_UNARYOP   = 3;
  
  /**
   * Unary minus is written as (-) in the postfix text so it cannot be taken for binary -.
   * _getPostfixToken puts the three characters back together as one token, and _getPrecedence
   * ranks it highest.
   */
  private static final String UNARY_NEG = "(-)";
  private static final String UNARY_PLUS = "(+)";
  
  private static final int ERR_NOT_CONVERTED = 100;
  private static final int ERR_SYNATX_ERROR  = 101;

  private static final int POS_START = 200;
  private static final int POS_END   = 201;
  
  // node and value types
  private static final int A_EMPTY      = 0;
  /**
   * Node kinds (type) and result types (returnType) share this numbering. A_INOP marks the raw
   * text of an IN list. The Node constructors use -9999 for a value that is not set.
   */
  private static final int A_INOP       = 887;
  private static final int A_BOOLSTRING = 889;
  private static final int A_BOOLEAN    = 990;
  private static final int A_COLUMN     = 991;
  private static final int A_NONE       = 992;
  private static final int A_OPERATOR   = 993;
  private static final int A_FUNCTION   = 994;
  private static final int A_RIGHTPAREN = 995;
  private static final int A_LEFTPAREN  = 996;
  private static final int A_DATE       = 997;
  private static final int A_NUMBER     = 998;
  private static final int A_STRING     = 999;
  
  /**
   * Static, so it counts _walkTree calls made by every instance.
   */
  private static int s_walkedTree = 0;
  /**
   * Text of the most recent convert call on any instance. A nested convert for a function argument
   * or IN item replaces it. The error messages built here quote it as their first argument.
   */
  private static String s_expression;
  
  /**
   * Type of the token last read by _getNextToken: num, string, date, column, id, booleanstring, a
   * lower-case keyword, or the operator text itself. Callers read it right after the call, and
   * _getPostfixToken may replace it with inop or (-).
   */
  private String _tokenType;
  private int    _state;
  
  /**
   * Result type of the node that _walkTree finished last. _convertReturnType reads it, so that
   * call must come straight after walking the value it casts.
   */
  private int _returnType;
  /**
   * Type code of the target column, given by the caller. It selects the branch in
   * _convertReturnType and decides which default-mode operators become function calls. Column
   * nodes also take it as their returnType.
   */
  private int _columnType;
  /**
   * Passed on unchanged to nested converts. Only the value "DATE" changes how a date literal is
   * written.
   */
  private String _oraDataType;
  /**
   * Bracketed column name: "Qty" is stored as "[Qty]". It is inserted as the missing left operand,
   * and the comparisons built for And/Or literals use it with :new. in front.
   */
  private String _columnName;
  private String _expression;

  /**
   * True only for the outer call. Nested converts pass false, so the column cast in convert runs
   * once, on the whole result.
   */
  private boolean      _isTopNode;
  /**
   * Chooses default-value output, which uses nested calls such as EQN(a,b), over plain conditions.
   * _infixToPostfix refuses IN and IS in this mode.
   */
  private boolean _isDefault;

  /**
   * Pairs a function name with the result type its call yields. The id field holds an A_ result
   * constant such as A_NUMBER, and _generateTree copies it into the call node's returnType.
   */
  class Function
  {
    public Function(String name, int id)
    {
      this.name = name;
      this.id = id;
    }

    public int id;
    public String name;
  }
  
  /**
   * Tree node built by _generateTree. value holds the token text: an operator, a literal, a column
   * with :new. in front, or a whole call such as Left(x,2). type is one of the A_ kinds and
   * returnType is the result type. Parent links let _walkTree look past bracket nodes to the
   * enclosing operator.
   */
  class Node
  {
    /**
     * -9999 marks type and returnType as not set. _generateTree fills in both after it constructs
     * a node.
     */
    public Node()
    {
      this(null, -9999, -9999);
    }

    public Node(String value, int type)
    {
      this(value, type, -9999);
    }
    
    public Node(String value, int type, int returnType)
    {
      this.value = value;
      this.type = type;
      this.returnType = returnType;
    }

    public Node getLeftNode()
    {
      return _leftNode;
    }
    
    public Node getRightNode()
    {
      return _rightNode;
    }
    
    public Node getParentNode()
    {
      return _parentNode;
    }
    
    public void setLeftNode(Node leftNode)
    {
      _leftNode = leftNode;
    }

    public void setRightNode(Node rightNode)
    {
      _rightNode = rightNode;
    }
    
    public void setParentNode(Node parentNode)
    {
      _parentNode = parentNode;
    }
    
    public String value;
    public int    type;
    public int    returnType;
    public boolean isTopNode = false;
    private Node _leftNode = null;
    private Node _rightNode = null;
    private Node _parentNode = null;
  }
  

  /**
   * Passes a null Oracle data type, so date literals become TO_TIMESTAMP.
   */
  public String convert(String expression, boolean isDefault,
                        String columnName, int columnType, boolean isTopNode)
    throws ParseException
  {
     return convert(expression, isDefault, columnName, columnType,
                    isTopNode, null);
  }
    
  /**
   * Returns the SQL text for expression. A blank expression builds no tree and gives "". Only an
   * outer call in default mode has its result cast by _convertReturnType. IN items and function
   * arguments come back here with isTopNode false, each on a new instance.
   */
  public
  String convert(String expression, boolean isDefault,
               String columnName, int columnType,
               boolean isTopNode, String oraDataType)
  throws ParseException
  {
    String     sOut  = "";
    Node       topNode;
    // Static, so a nested convert started during the walk below replaces it.
    s_expression = expression;
    
    try {
        // Every stage reads these fields, so they are set before parsing starts.
        this._isTopNode      = isTopNode;
        this._isDefault      = isDefault;
        this._columnType     = columnType;
        this._expression     = s_expression;
        this._oraDataType    = oraDataType;
        // Brackets the name so it matches the text of column tokens, for example [Qty].
        this._columnName     = "[" + columnName + "]";
        
        // The order is needed: _infixToPostfix leaves _stack empty when it succeeds, and
        // _generateTree then reuses it as its operand stack.
        topNode = _generateTree(_infixToPostfix(_prepareExpression(s_expression)));
        if(topNode != null)
        {
          sOut = _walkTree(topNode);
        }
        // _returnType still holds the root's type from the walk above, so the result is cast to
        // the column type here.
        if (_isTopNode && _isDefault)
        {
          sOut = _convertReturnType(sOut);
        }
        if (_isTopNode && !_isDefault)
        {
        }
      
      return sOut;
    }
    catch(ParseException pe)
    {
      throw pe;
    }
  }
  
  /**
   * Renders the subtree under root and returns its SQL text. Each child is walked before its text
   * is joined in, and this node's returnType is stored in _returnType just before the method
   * returns. Operators build their text from the left child, the operator and the right child.
   * Bracket nodes add one pair of parentheses, and each literal is converted according to its
   * type.
   */
  private
  String _walkTree(Node root)
  throws ParseException
  {
    int count = 0;
    s_walkedTree++;
    StringBuffer   rem = new StringBuffer();
    Vector         paramList = new Vector();
    String[]       params = null;
    Node           node;
    Node           left;
    Node           right;
    Node           parent = null;
    String         localexpression = new String();
    // Starts empty on every call, so each sTemp = curSqlStr step below begins from an empty
    // string.
    String         curSqlStr = "";
    String         sTempx;
    String         sTemp;
    String         sTemp1;
    String         sTemp2;
    String         funcName;
    String         paramStr;
    String 		   retVal = "";
    
    node = root;
    
    try
    {
    switch(node.type)
    {
      // Yes/True give 1 and No/False give 0 in any letter case. Any other value, such as Null, is
      // kept as written. The node is then marked a number, which _convertReturnType sees through
      // _returnType.
      case A_BOOLSTRING:
        retVal = node.value;

        if (retVal.toLowerCase().equals("yes") || retVal.toLowerCase().equals("true"))
          retVal = "1";
        else if (retVal.toLowerCase().equals("no") || retVal.toLowerCase().equals("false"))
          retVal = "0";

        node.returnType = A_NUMBER;
      break;

      // The value already carries the :new. prefix added by _generateTree.
      case A_COLUMN:
        retVal = node.value;
      break;
      // A node of this kind stops the conversion with COULD_NOT_BE_CONVERTED, quoting the node's
      // text.
      case A_NONE:
      {
        String[] arg = {s_expression, node.value};
        String message = _formatMessage(s_res.getString(ResConsts.COULD_NOT_BE_CONVERTED), arg);
        throw new ParseException(message);
      }
      // Dispatches on the trimmed, lower-case operator text. The trim matters for Not, whose node
      // value is " NOT ". strTempOp holds the function name that default-value mode uses for
      // comparisons, And, Or and Not.
      case A_OPERATOR:
      {
        String strOp = node.value.trim().toLowerCase();
        String strTempOp = "";
        retVal = curSqlStr;
        
        if (strOp.equals("<"))
          strTempOp = "LTN";
        else if (strOp.equals(">"))
          strTempOp = "GTN";
        else if (strOp.equals("<="))
          strTempOp = "LTEN";
        else if (strOp.equals(">="))
          strTempOp = "GTEN";
        else if (strOp.equals("<>"))
          strTempOp = "NOTEQN";
        else if (strOp.equals("="))
          strTempOp = "EQN";
        else if (strOp.equals("and"))
          strTempOp = "ANDN";
        else if (strOp.equals("or"))
          strTempOp = "ORN";
        else if (strOp.equals("not"))
          strTempOp = "NOTN";
        
        
          
        // Binary + - / * are written inline with no spaces, so 1 - 2 gives 1-2. + becomes the ||
        // concatenation when its right operand is a string node: "a" + "b" gives 'a' || 'b'.
        if (strOp.equals("+") || strOp.equals("-") || strOp.equals("/") ||
            strOp.equals("*"))
        {
          left = node.getLeftNode();
          sTemp = curSqlStr;
          sTemp += _walkTree(left);
          
          right = node.getRightNode();
          
          if((node.value.trim().equals("+")) && right.returnType == A_STRING)
            sTemp1 = sTemp + " || ";
          else
            sTemp1 = sTemp + node.value;

          sTemp2 = sTemp1 + _walkTree(right);
          retVal = sTemp2;
        }
        else if (strOp.equals(UNARY_NEG))
        {
          left = node.getLeftNode();
          
          sTemp = curSqlStr;
          sTemp += _walkTree(left);
          sTemp = "(-" + sTemp + ")";
          node.type = A_NUMBER;
          retVal = sTemp;
        }
        else if(strOp.equals("^"))
        {
          left = node.getLeftNode();
          
          sTemp2 = curSqlStr;
          sTemp2 += _walkTree(left);
          sTemp2 = "POWER(" + sTemp2 + ",";
          right = node.getRightNode();

          sTemp2 += _walkTree(right) + ")";
          retVal = sTemp2;
        }
        else if((strOp.equals("&")))
        {
          left = node.getLeftNode();
          sTemp = curSqlStr;
          sTemp += _walkTree(left);

          right = node.getRightNode();
          sTemp1 = sTemp + " || ";
          if (right.returnType != A_STRING)
            sTemp1 += "TO_CHAR(" + _walkTree(right) + ")";
          else
            sTemp1 += _walkTree(right);
          retVal = sTemp1;
        }
        else if((strOp.equals("\\")))
        {
          left = node.getLeftNode();
          sTemp = curSqlStr;
          sTemp += _walkTree(left);
          sTemp = "INTDIV(" + sTemp + ",";
          right = node.getRightNode();

          sTemp1 = sTemp + _walkTree(right) + ")";
          retVal = sTemp1;
        }
        else if((strOp.equals("mod")))
        {
          left = node.getLeftNode();
          sTemp = curSqlStr;
          sTemp += _walkTree(left);
          sTemp = "MOD(" + sTemp + ",";
          right = node.getRightNode();

          sTemp1 = sTemp + _walkTree(right) + ")";
          retVal = sTemp1;
        }
        else if((strOp.equals("in")))
        {
          left = node.getLeftNode();
          sTemp = curSqlStr;
          sTemp += _walkTree(left);
          
          
          right = node.getRightNode();

          curSqlStr = "";
          paramStr = right.value;

          // In default mode the method prints a notice and leaves the switch with an empty result.
          if(_isDefault)
          {
            System.out.println(" Cannot Support because we cannot pass the right param values !");
            break;
          }
          _fillParamArray(paramStr, paramList);
          
          params = new String[paramList.size()];
          int arIndex = 0;
          for(Enumeration e = paramList.elements();
              e.hasMoreElements();)
          {
            params[arIndex] = (String)e.nextElement();
            arIndex++;
          }
          
          // expand IN into a chain of equality tests joined by OR
          int  len = params.length;
          // Each item adds "<left> = <item> OR ". With left :new.[C] and items 1 and 2, this gives
          // ":new.[C] = 1 OR :new.[C] = 2 OR " before the trailing OR is cut.
          for(int i = 0; i < len; i++)
          {
            localexpression            = params[i];
            ParseCheck pc  = new ParseCheck();
            curSqlStr = curSqlStr + sTemp + " = " +
                        pc.convert(localexpression, _isDefault, _columnName,
                                   _columnType, false, _oraDataType) +
                        " OR ";
            pc  = null;
          }
          
          // Cuts the 4 characters of the " OR " left after the last item, and brackets the chain
          // so that a neighbouring AND does not bind to its last test.
          curSqlStr = "(" + left(curSqlStr, curSqlStr.length() - 4) + ")";
          
          retVal = curSqlStr;
        }
        else
        if((strOp.equals("is")))
        {
          if(_isDefault)
          {
            left = node.getLeftNode();
            sTemp = curSqlStr;
            sTemp += _walkTree(left);
            sTemp = "IS(" + sTemp + ",";
            right = node.getRightNode();
  
            sTemp1 = sTemp + _walkTree(right) + ")";
            retVal = sTemp1;
          }
          else
          {
            left = node.getLeftNode();
            sTemp = curSqlStr;
            sTemp += _walkTree(left);
            sTemp += " " + node.value + " ";
            right = node.getRightNode();
            sTemp1 = sTemp + _walkTree(right);
            retVal = sTemp1;
          }
        }
        else
        if((strOp.equals("=")) || (strOp.equals("<")) || (strOp.equals(">")) ||
           (strOp.equals("<=")) || (strOp.equals(">=")) || (strOp.equals("<>")))
        {
          left = node.getLeftNode();
          sTemp2 = curSqlStr;
          sTemp2 += _walkTree(left);
          // skip enclosing parentheses to find the real parent
          parent = node.getParentNode();
          // Bracket nodes have the value ( or ). Skipping them makes (a = b) And c treat the And
          // node as the parent.
          while(parent != null)
          {
            if((parent.value.equals("(")) || (parent.value.equals(")")))
              parent = parent.getParentNode();
            else
              break;
          }
          
          // Having no parent counts as A_NONE, which matches neither the Boolean nor the number
          // test.
          int parenttype = A_NONE;
          if((parent == null))
            parenttype = A_NONE;
          else
            parenttype =  parent.returnType;
          
          if(((parenttype == A_BOOLEAN) || (parenttype == A_NUMBER)) && _isDefault)
            sTemp2 = strTempOp + "(" + sTemp2 + ",";
          else
            if((parent == null) && _isDefault)
            {
              switch(_columnType)
              {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 10:
                case 11:
                case 12:
                  sTemp2 = strTempOp + "(" + sTemp2 + ",";
                  break;
              }
            }
            else
              if((parent == null) && (!_isDefault))
              {
                sTemp2 += " " + node.value.toUpperCase() + " ";
              }
              else
                sTemp2 += " " + node.value.toUpperCase() + " ";

          
          right = node.getRightNode();
          sTemp1 = sTemp2;
          
          if(((parenttype == A_BOOLEAN) || (parenttype == A_NUMBER)) && _isDefault)
            sTemp1 = sTemp2 + _walkTree(right) + ")";
          else
            if((parent == null) && _isDefault)
            {
              switch(_columnType)
              {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 10:
                case 11:
                case 12:
                  sTemp1 = sTemp2 + _walkTree(right) + ")";
                  break;
              }
            }
            else
            {
              // Reads the _returnType left by walking the right child, so the right operand is
              // cast to the column type. A Yes literal walks to 1, typed as a number, and stays 1
              // for type codes 1 to 7.
              sTemp1 = sTemp2 + _convertReturnType(_walkTree(right));
            }
          curSqlStr = sTemp1;
          retVal = curSqlStr;
        }
        else
        if((strOp.equals("and")) || (strOp.equals("or")))
        {
          left = node.getLeftNode();
          sTemp = curSqlStr;
          sTemp += _walkTree(left);
          sTemp1 = sTemp;
          
          // use the parent to get RETURN TYPE and other info
          for (parent = node.getParentNode(); parent != null; parent = parent.getParentNode())
          {
            String  parentValue = parent.value;
            if ((!parentValue.equals("(")) && (!parentValue.equals(")")))
              break;
          }
          
          int parenttype = A_NONE;
          if (parent == null)
            parenttype = A_NONE;
          else
            parenttype =  parent.returnType;
          
          if(((parenttype == A_BOOLEAN) || (parenttype == A_NUMBER)) && _isDefault)
            sTemp1 = strTempOp + "(" + sTemp + ",";
          else
            if((parent == null) && _isDefault)
            {
              switch(_columnType)
              {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 10:
                case 11:
                case 12:
                  sTemp1 = strTempOp + "(" + sTemp + ",";
                  break;
              }
            }
            else
              if((parent == null) && (!_isDefault))
              {
                sTemp1 = sTemp +" "+node.value.toUpperCase()+" ";
              }
              else
                sTemp1 = sTemp +" "+node.value.toUpperCase()+" ";

          
          right = node.getRightNode();
          sTemp2 = sTemp1;
          
          if(((parenttype == A_BOOLEAN) || (parenttype == A_NUMBER)) && _isDefault)
            sTemp2 = sTemp1 + _walkTree(right) + ")";
          else
            if((parent == null) && _isDefault)
            {
              switch(_columnType)
              {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 10:
                case 11:
                case 12:
                  sTemp2 = sTemp1 + _walkTree(right) + ")";
                  break;
              }
            }
            else
              sTemp2 = sTemp1 + _walkTree(right);
          curSqlStr = sTemp2;
          retVal = curSqlStr;
        }
        else
        if(strOp.equals("not"))
        {
          left = node.getLeftNode();
          
          curSqlStr += _walkTree(left);
          
          if (_isDefault)
          {
            switch(_columnType)
            {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 10:
                case 11:
                case 12:
                  curSqlStr = strTempOp + "(" + curSqlStr + ")";
                  break;
            }
          }
          else
            curSqlStr = " NOT " + curSqlStr;
          retVal = curSqlStr;
        }
        else
        if((strOp.equals("between")))
        {
          left = node.getLeftNode();

          if(!(left == null))
          {
            sTempx  = curSqlStr;
            sTempx += _walkTree(left);
          }
          else
          {
            sTempx = _columnName;
          }
          
          right = node.getRightNode();
          
          if(_isDefault)
          {
            switch(_columnType)
            {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 10:
                case 11:
                case 12:
                  curSqlStr = "ANDN(GTEN(" + sTempx+ "," + _walkTree(right.getLeftNode()) +
                              "), LTEN(" + sTempx + "," + _walkTree(right.getRightNode()) + "))";
                  break;
            }
          }
          else
          {
            // Both bounds are cast right after being walked. (Between 1 And 5) on column [C] gives
            // :new.[C]>=1 AND :new.[C]<=5 inside brackets when the cast keeps the numbers.
            sTemp = sTempx + ">=";
            sTemp += _convertReturnType(_walkTree(right.getLeftNode()));
            sTemp += " AND ";
            sTemp += sTempx + "<=";
            curSqlStr = sTemp +
               _convertReturnType(_walkTree(right.getRightNode()));
          }
          retVal = curSqlStr;
        }
      break;
      }
      // The node value is the whole call text, for example Left(x, 2). _getNextToken splits off
      // the name, keeping only its first letter's case, and leaves the rest in rem. A call without
      // brackets, such as Now, keeps params null and count 0.
      case A_FUNCTION:
        funcName = _getNextToken(node.value, rem);
        
        paramStr = rem.toString();
        
        // Only a ( directly after the name starts an argument list. Each argument is then
        // converted on its own, so it may hold any expression.
        if(_isMatch(paramStr, "("))
        {
          paramStr = _getParamStr(paramStr, rem);
          _fillParamArray(paramStr, paramList);

          params = new String[paramList.size()];
          int  arIndex = 0;
          
          for(Enumeration e = paramList.elements();
              e.hasMoreElements();)
          {
            params[arIndex] = (String)e.nextElement();
            arIndex++;
          }
          count = params.length;
          // convert every parameter on its own
          for(int i = 0; i < count; i++)
          {
            localexpression            = params[i];
            // A new instance has its own _stack and fields, so the outer tree and walk are not
            // disturbed. Only the static s_expression is replaced.
            ParseCheck pc =  new ParseCheck();
            params[i] = pc.convert(localexpression, _isDefault, _columnName,
                                   _columnType, false, _oraDataType);
            pc = null;
          }
        }

        curSqlStr = _convertFunction(funcName, params, count);
        
        retVal = curSqlStr;
      break;
      // _generateTree wraps each bracketed group as a ) node over a ( node. This inner node writes
      // both brackets, for example (1+2), and the outer ) node passes that text through unchanged.
      case A_LEFTPAREN:
        retVal = curSqlStr + node.value;
        
        left = node.getLeftNode();
        sTemp = _walkTree(left);
        retVal += sTemp;
        retVal += ")";
      break;
      case A_RIGHTPAREN:
        left = node.getLeftNode();
        sTemp = _walkTree(left);
        retVal  = curSqlStr + sTemp;
      break;
      case A_STRING:
        retVal  = _convertString(node.value);
      break;
      // Strips the # marks, so #01/02/2000 10:00:00 AM# becomes 01/02/2000 10:00:00 AM before it
      // is formatted.
      case A_DATE:
        localexpression            = mid(node.value, 2, node.value.length() - 2);

        retVal  = _FormatDateDefault(localexpression);
      break;

      case A_NUMBER:
        retVal  = node.value;
      break;

      // A node whose type is still -9999, such as a call whose name is not in _funcList, gives an
      // empty string.
      default:
        retVal = curSqlStr;
        break;
    }

    // outside default values, a literal operand of AND/OR is compared with the column
    if (!_isDefault)
    {
      switch(node.type)
      {
        case A_BOOLSTRING:
        case A_COLUMN:
        case A_DATE:
        case A_NUMBER:
        case A_STRING:
          // Only a direct child of And/Or gets the prefix, and only when that And/Or is not the
          // range of a Between. With column [C], 1 Or 2 gives ":new.[C]=1  OR :new.[C]=2 ".
          parent  = node.getParentNode();
          
          if ((parent != null) && (parent.value.equals("and") ||
              parent.value.equals("or")))
          {
            parent = parent.getParentNode();
            if (parent != null)
            {
              if (!parent.value.equals("between"))
                retVal  = ":new." + _columnName + "=" + retVal + " ";
            }
            else
              retVal  = ":new." + _columnName + "=" + retVal + " ";
          }
        break;
      }
    }
    
    }
    catch(ParseException pe)
    {
      throw pe;
    }
    catch(Exception exc)
    {
      // A ParseException from a deeper level passes through unchanged. Any other exception, such
      // as one caused by a missing child, is reported as COULD_NOT_BE_CONVERTED for this node.
      String[] arg = {s_expression, node.value};
      String message = _formatMessage(s_res.getString(ResConsts.COULD_NOT_BE_CONVERTED), arg);
      throw new ParseException(message);
    }
    // Set after the children are walked, so it reflects this node and not its last child.
    _returnType = node.returnType;
    return retVal;
  }
  
  /**
   * Expands the year in an m/d/y text split on /. Years 30 to 99 get 19 in front, so 1/2/45
   * becomes 1/2/1945, and years 0 to 29 get 20, so 1/2/15 becomes 1/2/2015. Any other year is kept
   * as written. StringTokenizer throws if there are fewer than three parts, and Integer throws on
   * a year that is not numeric.
   */
  private
  String _return4digitYear(String sDate)
  {
    StringTokenizer st = new StringTokenizer(sDate, "/");
    StringBuffer    sb = new StringBuffer();
    String          sYear = "";
    
    sb.append(st.nextToken());
    sb.append("/");
    sb.append(st.nextToken());
    sb.append("/");
    
    sYear = st.nextToken();
    
    int iYear = new Integer(sYear).intValue();
    
    if(iYear >= 0 && iYear <= 29)
    {
      System.out.println("1900");
      sb.append("20" + iYear);
    }
    else
    if(iYear >= 30 && iYear <= 99)
    {
      sb.append("19" + iYear);
    }
    else
    {
      sb.append(sYear);
    }
    
    return sb.toString();
  }
  
  /**
   * Removes Symbol from the start (POS_START) or end (POS_END) of ExpVar when it is there, and
   * otherwise returns ExpVar unchanged. Left$ with $ at POS_END gives Left. mid is 1-based, so
   * starting at 1 plus the symbol length skips exactly the symbol.
   */
  private
  String    _removeSymbol(String ExpVar, String Symbol, int iPosition)
    throws ParseException
  {
    try
    {
      if((iPosition == POS_START) && (left(ExpVar, Symbol.length()).equals(Symbol)))
      {
        ExpVar = mid(ExpVar, (1 + Symbol.length()));
      }
      if((iPosition == POS_END) && (right(ExpVar, Symbol.length()).equals(Symbol)))
      {
        ExpVar = left(ExpVar, (ExpVar.length() - Symbol.length()));
      }
      
      return ExpVar;
    }
    catch(ParseException pe)
    {
      throw pe;
    }
  }
  
  /**
   * Maps a function name and its already converted arguments to SQL. The case labels are positions
   * in _funcList as returned by _getFunctionIndex, for example 55 is Rnd and 35 is Int, so
   * inserting or reordering list entries changes which branch a name takes. Date, Now and Time
   * ignore any arguments.
   */
  private
  String  _convertFunction(String sFunc, String[] params, int cntParam)
    throws ParseException
  {
    String  retval        = "";
    String  sCurrent    = "";
    int     iFuncId = -1;
    String  sTemp1      = "";
    
    // A three-argument InStr has its first argument moved last, so InStr(1,a,b) gives
    // Instr(a,b,1). The name is kept as read, which means only its first letter keeps its case.
    if((sFunc.equalsIgnoreCase("InStr")) && (cntParam == 3))
    {
    	retval = sFunc + "(" + params[1] + "," + params[2] + "," + params[0] + ")";
      return retval;
    }
    
    iFuncId = _getFunctionIndex(sFunc);
    // Rnd with no arguments becomes RND. With arguments it reaches the default branch and is
    // refused.
    if((iFuncId == 55) && (cntParam == 0))
    {
      retval = " RND ";
      return retval;
    }
    
    switch(iFuncId)
    {
      // These positions, among them Abs, Cos, Left$, Mid and Trim$, keep their name, upper-cased
      // and without a trailing $, and pass every argument through: Left$(x,2) gives LEFT(x,2).
      case 0:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 11:
      case 18:
      case 26:
      case 39:
      case 40:
      case 43:
      case 44:
      case 45:
      case 46:
      case 56:
      case 57:
      case 60:
      case 69:
      case 75:
      case 76:
      {
        sTemp1 = _removeSymbol(sFunc.toUpperCase(), "$", POS_END) + "(";
        int  lenstr = cntParam;
        for(int i = 0; i < lenstr; i++)
        {
          sTemp1 += params[i] + ",";
        }
        // After at least one argument, this removes the comma that follows the last one.
        sTemp1   = left(sTemp1, (sTemp1.length() - 1));
        retval = sTemp1 + ")";
      break;
      }
      case 1: // ASC
        retval = "ASCII(" + params[0] + ")";
      break;
      case 2: // ATN
        retval = "ATAN(" + params[0] + ")";
      break;
      case 12: // CSNG
        retval = "TO_NUMBER(" + params[0] + ")";
      break;
      case 13: // CSTR
        retval = "TO_CHAR(" + params[0] + ")";
      break;
      case 14: // CVAR
        retval = "TO_CHAR(" + params[0] + ")";
         break;
      // Date, Date$ and Now all give the current date and time as SYSDATE.
      case 16: // DATE
        retval = "SYSDATE";

      break;
      case 49: // NOW
        retval = "SYSDATE";
      break;
      case 17: // DATE$
        retval = "SYSDATE";

      break;
      case 64: // STR
        retval = "TO_CHAR(" + params[0] +  ")";

      break;
      case 65: // STR$
        retval = "TO_CHAR(" + params[0] +  ")";

      break;
      // Time and Time$ give the current time of day as text in 24-hour form.
      case 70: // TIME
        retval = "TO_CHAR(SYSDATE, 'HH24:MI:SS')";

      break;
      case 71: // TIME$
        retval = "TO_CHAR(SYSDATE, 'HH24:MI:SS')";

      break;
      case 77: // UCASE
        retval = "UPPER(" + params[0] + ")";
      break;
      case 78: // UCASE$
        retval = "UPPER(" + params[0] + ")";
    
      break;
      case 79: // VAL
        retval = "TO_NUMBER(" + params[0] + ")";
        
      break;

      case 35: // INT
        retval = "INTN(" + params[0] + ")";
      break;

      case 41: // LEN
        retval = "LENGTH(" + params[0] + ")";
      break;
      
      case 42: // LOG
        // Log is written as a logarithm to the base 2.718282, an approximation of e.
        retval = "LOG(2.718282, " + params[0] + ")";
      break;
      
      case 27: // FIX
        retval = "TRUNC(" + params[0] + ")";
      break;
      
      case 59: // SGN
        retval = "SIGN(" + params[0] + ")";
      break;
      
      case 61: // Space
        retval = "SPACE_("+ params[0] + ")";
      break;
      
      case 62: // Space$
        retval = "SPACE_("+ params[0] + ")";
      break;
      
      case 63: // SQR
        retval = "SQRT(" + params[0] + ")";
      break;
      
      case 37: // LCase
        retval = "LOWER(" + params[0] + ")";
      break;
      
      case 38: // LCase$
        retval = "LOWER(" + params[0] + ")";
      break;
      
      // Every other position, and any name missing from the list (index -1), raises
      // CANNOT_CONVERT_FUNCTION with the name as second argument. The message is printed before it
      // is thrown.
      default:
      {
       sCurrent = _removeSymbol(sFunc, "$", POS_END) + "(";
       int  lenstr = cntParam;
       for(int i = 0; i < lenstr; i++)
       {
         sCurrent += params[i] + ",";
       }
       sCurrent = left(sCurrent, (sCurrent.length() - 1)) + ")";
       String[] arg = {s_expression, sFunc};
       String message = _formatMessage(s_res.getString(ResConsts.CANNOT_CONVERT_FUNCTION), arg);
       System.out.println(message);
       throw new ParseException(message); 
      }
    }
    return retval;
  }
  
  /**
   * Turns a double-quoted string token into a single-quoted literal. The outer " marks become '
   * and other characters are copied, so "abc" gives 'abc'. A ' inside the text is rewritten as a
   * split of the literal joined with ||. A token that does not start with " is returned as it is,
   * so 'abc' stays 'abc'.
   */
  public
  String _convertString(String sValue)
  throws ParseException
  {
    String    prevChar = "";
    String    curChar  = "";
    String retval = "";
    String tempValue = new String(sValue);
    
    try
    {
      curChar = left(tempValue, 1);
  
      if(curChar.equals("\""))
      {
        for(;!curChar.equals("");)
        {
          // One character is consumed per pass. curChar is the character just removed and prevChar
          // the one before it; together they decide how a ' is rewritten.
          tempValue = mid(tempValue, 2);

          if(curChar.equals("'"))
          {
            if( (prevChar != null) && (prevChar.equals("'")) )
              retval = left(retval, retval.length() - 1) + "' || '";
            else
              if(prevChar.equals("\""))
                retval = mid(retval, 2) + "' || '";
              else if(prevChar.equals(""))
                     retval = mid(retval, 2) + "' || '";
              else 
                retval += "' || ' || '" ;
          }
          else
            if(curChar.equals("\""))
              retval += "'";
            else 
              retval += curChar;
           

          prevChar = curChar;
          curChar = left(tempValue, 1);
 
          
        }
        
        // Drops a leftover "|| '" or "|| ''" from the end of the built literal.
        if(right(retval, 4).equals("|| '"))
        {
          retval = left(retval, retval.length()-4);
          
        }else if(right(retval, 5).equals("|| ''")){
          retval = left(retval, retval.length()-5);
        }
        
        return retval;
      }
      else
      {
        return tempValue;
      }
    }
    catch(ParseException pe)
    {
      throw pe;
    }
  }
  
  /**
   * Converts the prepared expression to postfix text, with one space after every token, using the
   * shunting-yard method. Values go straight to the output. Operators wait on _stack until a
   * weaker one arrives, and each ) flushes back to its ( and then appends "( )" so _generateTree
   * can rebuild the bracket. 1 + 2 * 3 gives "1 2 3 * + ".
   */
  private String _infixToPostfix(String expression) throws ParseException
  {
    Node node = null;
    Node tempNode = null;
    String  outfix = "";
    String  sTemp  = "";
    String  token  = "";
    int state      = STATE_NONE;
    int nOpenCount = 0;
    
    StringBuffer  rem = new StringBuffer();

    while(expression != null && !expression.equals(""))
    {
      //get the next expression token
      token = _getNextToken(expression, rem).trim();
      // _getNextToken also sets _tokenType, which drives the branches below; the token text is
      // what goes to the output.
      expression = rem.toString();
      //if the token is "(" then it is an opening paren
      if(_tokenType.equals("("))
      {
        //check state matching for operands or operators and
        //change states accordingly
        if(state == STATE_OPERAND)
        {
          System.out.println("ERROR: Operator expected !");
          String[] arg = {s_expression};
          String message = _formatMessage(s_res.getString(ResConsts.OPERATOR_EXPECTED), arg);
          throw new ParseException(message);
        }
        // After a unary operator, the bracket's contents are parsed as if they follow a binary
        // operator.
        if(state == STATE_UNARYOP)
        {
          state    = STATE_OPERATOR;
        }

        //push the opening paren onto the stack
        node = new Node();
        node.value = token;
        node.type  = A_LEFTPAREN;
        node.returnType = A_NONE;
        
        // ( goes on the same stack as the operators. Its precedence of 0 stops the popping loops
        // below at it.
        _stack.push(node);

        nOpenCount += 1;
      }
      else
      //if the token is ")" then it is the closing paren
      if(_tokenType.equals(")"))
      {
        //check the operand and operator states and set accordingly
        if(state != STATE_OPERAND)
        {
          System.out.println("ERROR: Operand expected !");
          String[] arg = {s_expression};
          String message = _formatMessage(s_res.getString(ResConsts.OPERAND_EXPECTED), arg);
          throw new ParseException(message);
        }
        // Checked before popping, so a ) with no open ( raises NO_MATCHING_PARENTHESIS instead of
        // emptying the stack.
        if(nOpenCount == 0)
        {
          System.out.println("ERROR: Closing parenthesis without matching opening parenthesis.");
          String[] arg = {s_expression};
          String message = _formatMessage(s_res.getString(ResConsts.NO_MATCHING_PARENTHESIS), arg);
          throw new ParseException(message);
        }
        
        // Everything above the matching ( is written out, then the ( itself is dropped and "( )"
        // appended, so (1+2) gives "1 2 + ( ) ".
        tempNode = (Node) _stack.pop();
        sTemp    = tempNode.value;
        
        //pop from stack until you are back at the first opening paren
        while(!sTemp.equals("("))
        {
          //pushing the contents to outfix variable
          outfix += sTemp;
          outfix += " ";
          tempNode = (Node) _stack.pop();
          sTemp    = tempNode.value;
        }
        nOpenCount -= 1;
        outfix = outfix + "( " + token + " ";
      }
      else
        //if the token is operator, push onto stack
        //operators = +, -, /, *, ^, &, \, mod
      if((_tokenType.equals("+")) || (_tokenType.equals("-")) ||
         (_tokenType.equals("*")) || (_tokenType.equals("/")) ||
         (_tokenType.equals("\\")) || (_tokenType.equals("^")) ||
         (_tokenType.equals("mod")) ||
         (_tokenType.equals("&")))
      {
        //if the state is operand set stage to operator
        if(state == STATE_OPERAND)
        {
          //pop operators of higher or equal precedence, then push
          while(_stack.size() > 0)
          {
            // Equal precedence also pops, so 8 - 3 - 1 groups as (8 - 3) - 1 and gives "8 3 - 1 -
            // ".
            tempNode = (Node) _stack.peek();
            sTemp    = tempNode.value;
            if(_getPrecedence(sTemp) >= _getPrecedence(token))
            {
              tempNode = (Node) _stack.pop();
              outfix += tempNode.value;
              outfix += " ";
            }
            else
            {
              break;
            }
           }
          //push current operator string token onto stack
          node = new Node();
          node.value = token;
          node.type  = A_OPERATOR;
          node.returnType = A_NUMBER;
          _stack.push(node);
          state = STATE_OPERATOR;
        }
        else
        {
          
          // With no value before it, - is unary and is pushed as (-), so -2 gives "2 (-) ". Any
          // other operator except + in this position is an error.
          if(token.equals("-"))
          {
            //push the unary minus onto the stack
            node = new Node();
            node.value = UNARY_NEG;
            node.type  = A_OPERATOR;
            node.returnType = A_NUMBER;
            _stack.push(node);
            state = STATE_UNARYOP;
          }
          else
          if(token.equals("not"))
          {
            node = new Node();
            node.value = token;
            node.type  = A_OPERATOR;
            node.returnType = A_NUMBER;
            _stack.push(node);
            state = STATE_UNARYOP;
          }
          else
            //unary plus is ignored
          if(token.equals("+"))
          {
            state = STATE_UNARYOP;
          }
          else
          {
            System.out.println("Operand expected !");
            String[] arg = {s_expression};
            String message = _formatMessage(s_res.getString(ResConsts.OPERAND_EXPECTED), arg);
            throw new ParseException(message);
          }
        }
      }
      else
        //if the token is a literal, append it to the outfix
        //literal tokens = num, date, string.
      if((_tokenType.equals("num")) || (_tokenType.equals("date")) ||
         (_tokenType.equals("string")))
      {
        // A literal right after a value, as in 1 2, is refused.
        if(state == STATE_OPERAND)
        {
          System.out.println("ERROR: Operand expected !");
          String[] arg = {s_expression};
          String message = _formatMessage(s_res.getString(ResConsts.OPERAND_EXPECTED), arg);
          throw new ParseException(message);
        }
        else
        {
          outfix += token + " ";
          state   = STATE_OPERAND;
        }
      }
      else
        //if the token is a function, set the state to operand and
        //append its parameter list.
      if((_tokenType.equals("id")))
      {
        if(state == STATE_OPERAND)
        {
          System.out.println("ERROR: Operand expected !");
          String[] arg = {s_expression};
          String message = _formatMessage(s_res.getString(ResConsts.OPERAND_EXPECTED), arg);
          throw new ParseException(message);
        }
        else
        {
          // A call keeps its bracketed arguments in one postfix token, so Left(x, 2) stays Left(x,
          // 2) with its inner spaces. _getPostfixToken reads it back whole.
          if(_isMatch(expression, "("))
          {
            sTemp      = _getParamStr(expression, rem);
            expression = rem.toString();

            token += sTemp;
          }
          outfix += token + " ";
          state   = STATE_OPERAND;
        }
      }

      else
        //LIKE is not supported
      if((_tokenType.equals("like")))
      {
          System.out.println("operator 'LIKE' is not supported...");
          String[] arg = {s_expression, _tokenType};
          String message = _formatMessage(s_res.getString(ResConsts.OPERATOR_NOT_SUPPORTED), arg);
          throw new ParseException(message);
      } 
      
      else
        //IN is not supported in default values; without a left operand
        //the column is used, followed by the parenthesized value list
      if((_tokenType.equals("in")))
      {
        if(_isDefault)
        {
          System.out.println("operator 'IN' is not supported in Default Values");
          String[] arg = {s_expression, _tokenType};
          String message = _formatMessage(s_res.getString(ResConsts.OPERATOR_NOT_SUPPORTED), arg);
          throw new ParseException(message);
        }
        
        if((state == STATE_NONE) || (state == STATE_OPERATOR))
        {
          // With no left operand the column is used. The rule "In (1,2)" becomes "[C] (1,2) in"
          // and renders as "(:new.[C] = 1 OR :new.[C] = 2)".
          outfix += _columnName + " ";
        }
        node = new Node();
        node.value = token;
        node.type  = A_OPERATOR;
        node.returnType = A_BOOLEAN;
        _stack.push(node);
        state = STATE_OPERATOR;
        
        //get additional parameters
        if (expression.startsWith(" "))
          expression = expression.substring(1);
        
        // A single leading space was dropped above so the list is found right after IN. The list
        // becomes one postfix token of raw bracket text, which _getPostfixToken reads back as an
        // inop token.
        if(_isMatch(expression, "("))
        {
          sTemp      = _getParamStr(expression, rem);
          expression = rem.toString();
          token = sTemp;
        }
        
        outfix += token + " ";
        // The list counts as the right operand, so the operator that comes after it is accepted.
        state = STATE_OPERAND;
      }
      else
      if((_tokenType.equals("=")) || (_tokenType.equals("<")) ||
         (_tokenType.equals(">")) || (_tokenType.equals("<=")) ||
         (_tokenType.equals(">=")) || (_tokenType.equals("<>")) ||
         (_tokenType.equals("and")) || (_tokenType.equals("or")) ||
         (_tokenType.equals("between")) ||
         (_tokenType.equals("not")) || (_tokenType.equals("is")))
      {
        // IS is refused in default-value mode.
        if(_isDefault && _tokenType.equals("is"))
        {
          String[] arg = {s_expression, _tokenType};
          String message = _formatMessage(s_res.getString(ResConsts.OPERATOR_NOT_SUPPORTED), arg);
          throw new ParseException(message);
        }
          
        if(state == STATE_OPERAND)
        {
          //pop operators of higher or equal precedence, then push
          while(_stack.size() > 0)
          {
            // Operators on the stack whose precedence is at least that of the token are written
            // out first. [A] = 1 And [B] = 2 gives "[A] 1 = [B] 2 = and ".
            tempNode = (Node) _stack.peek();
            sTemp    = tempNode.value;
            if(_getPrecedence(sTemp) >= _getPrecedence(token))
            {
              tempNode = (Node) _stack.pop();
              outfix += tempNode.value;
              outfix += " ";
            }
            else
            {
              break;
            }
          }
          
          //push current token onto stack as a boolean operator
          node = new Node();
          node.value = token;
          node.type  = A_OPERATOR;
          node.returnType = A_BOOLEAN;
          _stack.push(node);
          state = STATE_OPERATOR;
        }
        else
        {
          if(token.equals("-"))
          {
            //push the unary minus onto the stack
            node = new Node();
            node.value = UNARY_NEG;
            node.type  = A_OPERATOR;
            node.returnType = A_NUMBER;
            _stack.push(node);
            state = STATE_UNARYOP;
          }
          else
          if(token.equals("not"))
          {
            //push the unary not onto the stack
            node = new Node();
            node.value = token;
            node.type  = A_OPERATOR;
            node.returnType = A_NUMBER;
            _stack.push(node);
            state = STATE_UNARYOP;
          }
          else
            if(token.equals("+"))
            {
              state = STATE_UNARYOP;
            }
            else
            if((state == STATE_NONE) || (state == STATE_OPERATOR))
            {
              //without a left operand the column is used
              if(!_isDefault)
              {
                // For example > 5 becomes "[C] 5 > ". In default mode nothing is written or pushed
                // here, and the state is kept.
                outfix += _columnName + " ";
                node = new Node();
                node.value = token;
                node.type  = A_OPERATOR;
                node.returnType = A_BOOLEAN;
                _stack.push(node);
                state = STATE_OPERATOR;
              }
            }
            else
            {
              System.out.println("Operand expected...");
              String[] arg = {s_expression};
              String message = _formatMessage(s_res.getString(ResConsts.OPERATOR_EXPECTED), arg);
              throw new ParseException(message);
            }
        }
      }
      else
      if(_tokenType.equals("booleanstring"))
      {
        // A Yes/No/True/False literal that stands alone or follows a binary operator becomes a
        // column test outside default mode. Yes gives "[C] Yes = ", which renders as :new.[C] = 1
        // when the cast keeps 1. Null, and any literal after a unary operator, is written as it
        // is.
        if(state == STATE_OPERAND)
        {
          System.out.println("Error: operator expected...");
          String[] arg = {s_expression};
          String message = _formatMessage(s_res.getString(ResConsts.OPERATOR_EXPECTED), arg);
          throw new ParseException(message);
        }
        if((state != STATE_NONE) && (state != STATE_OPERATOR))
          outfix += token + " ";
        else
          if(!_isDefault && !token.toUpperCase().equals("NULL"))
            outfix += _columnName + " " + token + " " + "= ";
          else
            outfix += token + " ";
        state = STATE_OPERAND;
      }
      else
      if(_tokenType.equals("column"))
      {
        if(state == STATE_OPERAND)
        {
          System.out.println("Error: Operator expected...");
          String[] arg = {s_expression};
          String message = _formatMessage(s_res.getString(ResConsts.OPERATOR_EXPECTED), arg);
          throw new ParseException(message);
        }
        outfix += token + " ";
        state = STATE_OPERAND;
      }
      else
      {
        // Any other token type, such as a word that is neither a keyword nor a listed function,
        // ends with UNEXPECTED_CHAR_FUNCTION.
        System.out.println(_tokenType + " could not be converted...");
        String[] arg = {s_expression, _tokenType};
        String message = _formatMessage(s_res.getString(ResConsts.UNEXPECTED_CHAR_FUNCTION), arg);
        throw new ParseException(message);
      }
    }
    
    // The input must end on a value, so 1 + is refused, and every ( must be closed.
    if((state == STATE_OPERATOR) ||
       (state == STATE_UNARYOP))
    {
      System.out.println("Operand expected...");
      String[] arg = {s_expression};
      String message = _formatMessage(s_res.getString(ResConsts.EXPRESSION_CANT_END_WITH_OPERATOR), arg);
      throw new ParseException(message);
    }
    else
    //parenthesis counters should match
    if(nOpenCount > 0)
    {
      System.out.println("closing parenthesis expected...");
      String[] arg = {s_expression};
      String message = _formatMessage(s_res.getString(ResConsts.NO_MATCHING_PARENTHESIS), arg);
      throw new ParseException(message);
    }
    else
    {
      //pop the remaining operators to the outfix string
      while(_stack.size() > 0)
      {
        // The remaining operators are written from the top of the stack down.
        tempNode = (Node) _stack.pop();
        outfix += tempNode.value;
        outfix += " ";
      }
      return outfix;
    }
  }

  /**
   * Reads one token from expression, returns its text and leaves the unread rest in rem. It also
   * sets _tokenType, which every caller reads right after. Leading spaces, tabs and line breaks
   * are skipped. Anything that is not a number, string, date, column or identifier is a
   * one-character operator, or a two-character one when < or > is followed by = or >.
   */
  private
  String  _getNextToken(String expression, StringBuffer rem)
  throws ParseException
  {
    String  token    = "";
    String    nextChar  = "";
    String  openQuote    = "";
    
    _tokenType  = "";
    
    // Empty input returns "" with _tokenType empty and rem left as it was.
    if(expression.equals(""))
    {
      return expression;
    }

    try{
      //eat up the whitespace
      do
      {
        nextChar = left(expression, 1);
        expression   = mid(expression, 2);
      } while(!nextChar.equals("") && 
              (nextChar.equals(" ")  ||
               nextChar.charAt(0) == '\t'        ||   // tab
               nextChar.charAt(0) == '\r'        ||   // carriage return
               nextChar.charAt(0) == '\n'));          // new line
    
      //If number return the number as a token
      if(_isDigit(nextChar) ||
         nextChar.toLowerCase().equals("."))
      {
        _tokenType = "num";
        do
        {
          token      = token + nextChar;
          nextChar   = left(expression, 1);
          expression = mid(expression, 2);
        }while(_isDigit(nextChar) || nextChar.equals("."));
        // The character after the number was read ahead, so it is put back.
        expression = nextChar + expression;
      }
      else
      //is it a quoted string?
      //Return the quoted string as a token
      if(nextChar.toLowerCase().equals("\"") || nextChar.toLowerCase().equals("'"))
      {
        // A string opened with " ends only at the next ". One opened with ' ends at the next ' or
        // ". The token keeps both quotes, and without a closing quote it runs to the end of the
        // input.
        _tokenType = "string";
        openQuote     = nextChar;
        for(; !nextChar.equals(""); )
        {
          token      = token + nextChar;
          nextChar   = left(expression, 1);
          expression = mid(expression, 2);
          if(nextChar.equals("\"") ||
             (nextChar.equals("'") && !openQuote.equals("\"")))
          {
            break;
          }
        }
        token = token + nextChar;
      }
      else
      //is it a date literal?
      if(nextChar.equals("#"))
      {
        // A date runs from # up to and including the next #, or to the end of the input.
        _tokenType = "date";
        do
        {
          token      = token + nextChar;
          nextChar   = left(expression, 1);
          expression = mid(expression, 2);
        }while(!nextChar.equals("#") && !nextChar.equals(""));
        token = token + nextChar;
      }
      else
      //is it a column identifier
      //Return the column as a token
      if(nextChar.equals("["))
      {
        // A column runs from [ up to and including the next ], or to the end of the input.
        _tokenType = "column";
        do
        {
          token      = token + nextChar;
          nextChar   = left(expression, 1);
          expression = mid(expression, 2);
        }while(!nextChar.equals("]") && !nextChar.equals(""));
        token = token + nextChar;
      }
      else
      //is it an identifier (keyword / function / word)?
      //identifiers consist of letters, digits, '_' and '$'
      if(_isLetter(nextChar) ||
         nextChar.toLowerCase().equals("_"))
      {
        // Identifiers are letters, digits, _ and $. Only the first character keeps its case and
        // the rest are read in lower case, so DATE is read as Date.
        _tokenType = "id";
        do
        {
          token      = token + nextChar;
          nextChar   = left(expression, 1).toLowerCase();
          expression = mid(expression, 2);
        }while((_isLetter(nextChar)    ||
                nextChar.equals("_")   ||
                nextChar.equals("$")   ||
                _isDigit(nextChar)));
        
        expression = nextChar + expression;
        boolean isKeyword = false;
        
        // Keywords are checked before the function list, so In is a keyword even though the list
        // has a function named In. A keyword's token and type are its lower-case text, and a
        // listed function keeps type id. Yes/No/True/False/Null give booleanstring. Any other word
        // becomes its own type, which _infixToPostfix refuses.
        if(token.toLowerCase().equals("between")
        || token.toLowerCase().equals("and")
        || token.toLowerCase().equals("eqv")
        || token.toLowerCase().equals("imp")
        || token.toLowerCase().equals("mod")
        || token.toLowerCase().equals("not")
        || token.toLowerCase().equals("or")
        || token.toLowerCase().equals("xor")
        || token.toLowerCase().equals("like")
        || token.toLowerCase().equals("in")
        || token.toLowerCase().equals("is"))
          isKeyword = true;
        
        if(isKeyword)
        {
          _tokenType = token.toLowerCase();
          token = token.toLowerCase();
        }
        else if(_getFunctionIndex(token) < 0)
        {
          if(token.toUpperCase().equals("TRUE") || token.toUpperCase().equals("FALSE") ||
             token.toUpperCase().equals("YES")  || token.toUpperCase().equals("NO") ||
             token.toUpperCase().equals("NULL"))
            _tokenType = "booleanstring";
          else
            _tokenType = token;
        }
      }
      else
      //operators
      {
        // The operator character is its own type, for example + or (.
        _tokenType = nextChar;
        if(nextChar.toLowerCase().equals("<") ||
           nextChar.toLowerCase().equals(">"))
        {
          nextChar = left(expression, 1);
          
          if(nextChar.equals("=") ||
              nextChar.equals(">"))
          {
            _tokenType = _tokenType + nextChar;
            expression  = mid(expression, 2);
          }
        }
      }

      // Operators leave token empty, so their type also serves as the token text.
      if(token.equals(""))
      {
        token = _tokenType;
      }
    
      //fill the remaining string buffer
      rem.setLength(0);
      rem.insert(0, expression);
    
      return token;
    }
    catch(ParseException pe)
    {
      throw pe;
    }
  }
  
  private
  int _getFunctionIndex(String func)
  {
    int     len;
    int     index;
    
    // Case-insensitive linear search of _funcList that returns the first matching position, or -1.
    // _convertFunction's case labels depend on these positions.
    index = -1;
    len = _funcList.length;
    for(int i = 0; i < len; i++)
    {
      if(_funcList[i].name.equalsIgnoreCase(func))
      {
        index = i;
        break;
      }
    }
    return index;
  }
  // ******************************************************
  // ** The method to parse the token and generate the nodes
  // ** to use during the translation
  // ** @param -- The postfix expression to be used
  // ** @return -- Node
  // ** @throws -- ParseException
  // ******************************************************
  private Node _generateTree(String postfix) throws ParseException
  {
    // Uses _stack as an operand stack. Each value is pushed as a leaf. Each binary operator pops
    // its right operand first, then its left, links both as children with parent links, and pushes
    // itself. Unary - and Not pop one child. The node left on top is the root, and empty postfix
    // text gives null.
    StringBuffer     rem = new StringBuffer();
    Node             node     = null;
    Node             node1   = null;
    Node             node2   = null;
    Node             node3   = null;
    String           token = "";

    try{
      while( !postfix.trim().equalsIgnoreCase("") )
      {
        token  = _getPostfixToken(postfix, rem);
        postfix = rem.toString();
        
        node = new Node();
        
        // node1 is the right operand. A + whose right operand is a string node is typed as a
        // string, and _walkTree then writes ||.
        if(_tokenType.equals("+"))
        {
          node1 = (Node) _stack.pop();
          node2 = (Node) _stack.pop();
          node3 = new Node();
          if (node1.returnType == A_STRING)
            node3.returnType = A_STRING;
          else
            node3.returnType = A_NUMBER;
          
          node3.type = A_OPERATOR;
          node3.value = "+";
          node3.setLeftNode(node2);
          node3.setRightNode(node1);
          node2.setParentNode(node3);
          node1.setParentNode(node3);
          _stack.push(node3);
        }
        else
        if(_tokenType.equals("-"))
        {
          node1            = (Node) _stack.pop();
          node2            = (Node) _stack.pop();
          node3            = new Node();
          node3.returnType = A_NUMBER;
          node3.type       = A_OPERATOR;
          node3.value      = "-";
          node3.setLeftNode(node2);
          node3.setRightNode(node1);
          node2.setParentNode(node3);
          node1.setParentNode(node3);
          _stack.push(node3);
        }
        else
        if(_tokenType.equals("*"))
        {
          node1            = (Node) _stack.pop();
          node2            = (Node) _stack.pop();
          node3            = new Node();
          node3.returnType = A_NUMBER;
          node3.type       = A_OPERATOR;
          node3.value      = "*";
          node3.setLeftNode(node2);
          node3.setRightNode(node1);
          node2.setParentNode(node3);
          node1.setParentNode(node3);
          _stack.push(node3);
        }
        else
        if(_tokenType.equals("/"))
        {
          node1            = (Node) _stack.pop();
          node2            = (Node) _stack.pop();
          node3            = new Node();
          node3.returnType = A_NUMBER;
          node3.type       = A_OPERATOR;
          node3.value      = "/";
          node3.setLeftNode(node2);
          node3.setRightNode(node1);
          node2.setParentNode(node3);
          node1.setParentNode(node3);
          _stack.push(node3);
        }
        else
        if(_tokenType.equals("^"))
        {
          node1            = (Node) _stack.pop();
          node2            = (Node) _stack.pop();
          node3            = new Node();
          node3.returnType = A_NUMBER;
          node3.type       = A_OPERATOR;
          node3.value      = "^";
          node3.setLeftNode(node2);
          node3.setRightNode(node1);
          node2.setParentNode(node3);
          node1.setParentNode(node3);
          _stack.push(node3);
        }
        else
        if(_tokenType.equals("&"))
        {
          // & always yields a string, whatever its operands.
          node1            = (Node) _stack.pop();
          node2            = (Node) _stack.pop();
          node3            = new Node();
          node3.returnType = A_STRING;
          node3.type       = A_OPERATOR;
          node3.value      = "&";
          node3.setLeftNode(node2);
          node3.setRightNode(node1);
          node2.setParentNode(node3);
          node1.setParentNode(node3);
          _stack.push(node3);
        }
        else
        if(_tokenType.equals("\\"))
        {
          node1            = (Node) _stack.pop();
          node2            = (Node) _stack.pop();
          node3            = new Node();
          node3.returnType = A_NUMBER;
          node3.type       = A_OPERATOR;
          node3.value      = "\\";
          node3.setLeftNode(node2);
          node3.setRightNode(node1);
          node2.setParentNode(node3);
          node1.setParentNode(node3);
          _stack.push(node3);
        }
        else
        if(_tokenType.equals(UNARY_NEG))
        {
          // The unary minus node keeps its only operand as the left child, which _walkTree reads.
          node1 = (Node) _stack.pop();

          node.returnType = A_NUMBER;
          node.type       = A_OPERATOR;
          node.value      = UNARY_NEG;
          node.setLeftNode(node1);
          node1.setParentNode(node);
          _stack.push(node);
        }
        else
        if(_tokenType.equals("not"))
        {
          node1 = (Node) _stack.pop();
          
          node.returnType  = A_NUMBER;
          node.type        = A_OPERATOR;
          // The stored value is " NOT " with spaces, which _walkTree trims before matching.
          node.value       = " NOT ";
          node.setLeftNode(node1);
          node1.setParentNode(node);
          _stack.push(node);
        }
        else
        if(_tokenType.equals("mod"))
        {
          node1 = (Node) _stack.pop();
          node2 = (Node) _stack.pop();
          
          node3 = new Node();
          node3.returnType  = A_NUMBER;
          node3.type        = A_OPERATOR;
          node3.value       = "mod";
          node3.setLeftNode(node2);
          node3.setRightNode(node1);
          node2.setParentNode(node3);
          node1.setParentNode(node3);
          _stack.push(node3);
        }
        else
        if(_tokenType.equals("("))
        {
          // The "( )" that follows a group in the postfix text wraps the preceding value twice,
          // first in this ( node and then in a ) node, and _walkTree writes the brackets once.
          node1 = (Node) _stack.pop();
          
          node.returnType  = A_LEFTPAREN;
          node.type        = A_LEFTPAREN;
          node.value       = "(";
          node.setLeftNode(node1);
          node1.setParentNode(node);
          _stack.push(node);
        }
        else
        if(_tokenType.equals(")"))
        {
          node1 = (Node) _stack.pop();

          node.returnType  = A_RIGHTPAREN;
          node.type        = A_RIGHTPAREN;
          node.value       = ")";
          node.setLeftNode(node1);
          node1.setParentNode(node);
          _stack.push(node);
       }
       else
       if(_tokenType.equals("num"))
       {
          node.value      = token;
          node.type       = A_NUMBER;
          node.returnType = A_NUMBER;
          _stack.push(node);
        }
        else
        if(_tokenType.equals("string"))
        {
          node.value        = token;
          node.type       = A_STRING;
          node.returnType   = A_STRING;
          _stack.push(node);
        }
        else
        if(_tokenType.equals("inop"))
        {
          // The raw IN list text becomes a leaf that only the in operator reads.
          node.value        = token;
          node.type       = A_INOP;
          node.returnType   = A_INOP;
          _stack.push(node);
        }
        else
        if(_tokenType.equals("in"))
        {
          // The in operator takes the tested value as its left child and the inop list leaf as its
          // right child.
          node1 = (Node) _stack.pop();
          node2 = (Node) _stack.pop();
          node3 = new Node();
          node3.value       = _tokenType;
          node3.type        = A_OPERATOR;
          node3.returnType  = A_BOOLEAN;
          node3.setLeftNode(node2);
          node3.setRightNode(node1);
          node2.setParentNode(node3);
          node1.setParentNode(node3);
          _stack.push(node3);
        }
        else
        if(_tokenType.equals("is"))
        {
          node1 = (Node) _stack.pop();
          node2 = (Node) _stack.pop();
          node3 = new Node();
          node3.value       = _tokenType;
          node3.type        = A_OPERATOR;
          node3.returnType  = A_BOOLEAN;
          node3.setLeftNode(node2);
          node3.setRightNode(node1);
          node2.setParentNode(node3);
          node1.setParentNode(node3);
          _stack.push(node3);
        }
        else
        if(_tokenType.equals("=") || _tokenType.equals("<")  ||
           _tokenType.equals(">") ||_tokenType.equals("<=") ||
           _tokenType.equals(">=")|| _tokenType.equals("<>"))
        {
          node1 = (Node) _stack.pop();
          node2 = (Node) _stack.pop();
          node3 = new Node();
          node3.value       = _tokenType;
          node3.type        = A_OPERATOR;
          node3.returnType  = A_BOOLEAN;
          node3.setLeftNode(node2);
          node3.setRightNode(node1);
          node2.setParentNode(node3);
          node1.setParentNode(node3);
          _stack.push(node3);
        }
        else
        if(_tokenType.equals("and"))
        {
          node1 = (Node) _stack.pop();
          node2 = (Node) _stack.pop();
          node3 = new Node();
          node3.value       = _tokenType;
          node3.type        = A_OPERATOR;
          node3.returnType  = A_BOOLEAN;
          node3.setLeftNode(node2);
          node3.setRightNode(node1);
          node2.setParentNode(node3);
          node1.setParentNode(node3);
          _stack.push(node3);
        }
        else
        if(_tokenType.equals("or"))
        {
          node1 = (Node) _stack.pop();
          node2 = (Node) _stack.pop();
          node3 = new Node();
          node3.value       = _tokenType;
          node3.type        = A_OPERATOR;
          node3.returnType  = A_BOOLEAN;
          node3.setLeftNode(node2);
          node3.setRightNode(node1);
          node2.setParentNode(node3);
          node1.setParentNode(node3);
          _stack.push(node3);
        }
        else
        if(_tokenType.equals("between"))
        {
          // node1 is the And node of the range and node2 is the tested value, matching what
          // _walkTree expects for Between.
          node1 = (Node) _stack.pop();
          node2 = (Node) _stack.pop();

          node3            = new Node();
          node3.value      = _tokenType;
          node3.type       = A_OPERATOR;
          node3.returnType  = A_BOOLEAN;
          node3.setLeftNode(node2);
          node3.setRightNode(node1);
          node2.setParentNode(node3);
          node1.setParentNode(node3);
          _stack.push(node3);
        }
        else
        if(_tokenType.equals("id"))
        {
          node.value      = token;
          
          // Splitting the call text overwrites rem and _tokenType. postfix was already taken from rem
          // and the branch already chosen, so the main loop does not see the change.
          String funcName   = _getNextToken(token, rem);
          
          // A listed function's node takes the list's result type as its returnType. For an
          // unlisted name only a message is printed, and the node keeps type -9999.
          int funcIndex = _getFunctionIndex(funcName);
    
          if(funcIndex >= 0)
          {
            node.returnType = _funcList[funcIndex].id;
            node.type = A_FUNCTION;
          }
          else
          {
            System.out.println("ERROR! _generateTree() - if (_tokenType.equals(\"id\"))...");
            System.out.println("function " + funcName + " does not exist in the Microsoft Access function list !");
          }
          
          _stack.push(node);
        }
        else
        if(_tokenType.equals("date"))
        {
          node.value      = token;
          node.type       = A_DATE;
          node.returnType = A_DATE;

          _stack.push(node);
        }
        else
        if(_tokenType.equals("column"))
        {
          // Columns get :new. in front, so [Qty] becomes :new.[Qty], and take the column type code
          // as their result type.
          node.value      = ":new." + token;
          node.type       = A_COLUMN;
          node.returnType = _columnType;

          _stack.push(node);
        }
        else
        if(_tokenType.equals("booleanstring"))
        {
          node.value      = token;
          node.type       = A_BOOLSTRING;
          node.returnType = A_BOOLSTRING;

          _stack.push(node);
        }
        else
        {
          System.out.println("ERROR: this should never happen (bad tokens caught in InfixToPostfix): Operator/Function is not supported...");
          String[] arg = {s_expression, postfix};
          String message = _formatMessage(s_res.getString(ResConsts.OPERATOR_OR_FUNCTION_NOT_SUPPORTED), arg);
          throw new ParseException(message);
        }
      }

      // Only the top node is taken; well-formed input leaves exactly one node on the stack.
      if(_stack.size() > 0)
      {
        node = (Node)_stack.pop();
        return node;
      }
      else 
      {
        return null;
      }
    }
    catch(Exception exc){
      
      // Any exception while building, such as Stack throwing EmptyStackException when an operator
      // has too few operands, is reported as PARSER_COULD_NOT_FORMAT with the remaining postfix
      // text.
      System.out.println("Error caught in _generateTree, general exception. " + exc.toString() + " ");
      String[] arg = {s_expression, postfix};
      String message = _formatMessage(s_res.getString(ResConsts.PARSER_COULD_NOT_FORMAT), arg);
      throw new ParseException(message);
    
    }
  }

    // ******************************************************
    // ** Get the next token from the postfix expression
    // ** token may be any kind of function, variable, numeric value
    // ** or any mathematical operation
    // ** @param expression -- Expression to be used
    // ** @param rem        -- The remaining expression
    // ** @return -- String, the new token
    // ** @throws -- ParseException
    // ******************************************************
    private
    String _getPostfixToken(String expression, StringBuffer rem)
    throws ParseException
    {
      // Beyond _getNextToken, it puts back together three forms that span several tokens: a call
      // with its bracket list, the (-) marker of unary minus, and an IN list. The rest of the text
      // is cut by the returned token's length. This works because the remainder is always
      // left-trimmed, so each token starts at position 1.
      String  sOut  = "";
      String  sTemp  = expression;
      
      try{
        sOut = _getNextToken(sTemp, rem);
        sTemp = rem.toString();
      
        // A call in postfix text carries its argument list, such as Left(x, 2). The list is
        // appended whole, spaces included.
        if(_tokenType.equals("id"))
        {
          if(_isMatch(sTemp, "("))
          {
            sTemp = _getParamStr(sTemp, rem);
            
            sOut += sTemp;
          }
        }
        else
        if(_tokenType.equals("("))
        {
          // ( followed by - and ) is the unary minus marker (-), and its type is set so
          // _generateTree treats it as an operator. Otherwise the token after the - is read to
          // check whether it is a comma.
          if(_isMatch(sTemp, "-"))
          {
            sOut += _getNextToken(sTemp, rem);
            sTemp = rem.toString();
            if(_isMatch(sTemp, ")"))
            {
              sOut += _getNextToken(sTemp, rem);
              sTemp = rem.toString();
              _tokenType = UNARY_NEG;
            }
            else
              if(_getNextToken(sTemp, rem).equals(","))
              {
                _tokenType  = "inop";
                int index = inStr(sTemp, ") in");
                
                sTemp = left(sTemp, index);
                sOut += sTemp;
                index = inStr(expression, " in");
                sTemp = mid(expression, (index + 3));
              }
          }
          else
          {
            // A bracket group followed by in is an IN list. Its text up to " in" becomes the
            // token, so "(1,2) in" yields (1,2) with type inop.
            if(_isInOp(sTemp))
            {
              _tokenType = "inop";
              int index = inStr(sTemp, " in");
              sTemp = left(sTemp, index);
              sOut += sTemp;
              index = inStr(expression, " in");
              sTemp = mid(expression, (index + 2));
            }
            else
            {
              // _isInOp called _getNextToken, which replaced _tokenType, so the type is set back
              // to ( here.
              _tokenType = sOut;
            }
          }
        }
        
        // mid is 1-based, so this skips the token's length: a token of 5 characters such as (1,2)
        // leaves the text from position 6.
        expression = mid(expression, (sOut.length() + 1));

        sTemp = ltrim(expression);

        rem.setLength(0);
        rem.insert(0, sTemp);
      }
      catch(ParseException pe)
      {
        throw pe;
      }
    
      return sOut;
    }
  
    // ******************************************************
    // ** Split a parenthesized parameter list into its items
    // ** @param sParam -- The parameter String to be used
    // ** @param rParamLit -- A return parameter that needs to be filled
    // ** @throws -- ParseException
    // ******************************************************
   private
  void    _fillParamArray(String sParam, Vector rParamLit)
     throws ParseException
   {
    // Splits a bracketed argument list into its items and adds them to rParamLit. (1, Left(x,2))
    // yields "1" and "Left(x,2)". Tokens are joined without spaces, so 1 + 2 becomes 1+2, except
    // keywords, which get one space on each side.
    int             iOpenPrnth = 0;
    int             iClosePrnth = 0;
    int             iRPIndex = 0;
    String          sParamItem = "";
    String          sToken = "";
    String          sTemp = "";
  
    int             iFuncId = 0;
    StringBuffer    rem = new StringBuffer();
  
    try
    {
      // Runs until at least one ( has been read and every ( is matched by a ).
      do
      {
        sToken = _getNextToken(sParam, rem);
        sParam  = rem.toString();
        
        // input ended before the list was closed
        if(sToken.equals(""))
          return;
        
        // Brackets are counted, and those inside the list are copied into their item. Commas split
        // items at any depth outside a nested call.
        if(sToken.equals("("))
          sParamItem += (iOpenPrnth++ > iClosePrnth) ? sToken : "";
        else
          if(sToken.equals(")"))
            sParamItem += (++iClosePrnth < iOpenPrnth) ? sToken : "";
          else
            if(sToken.equals(","))
            {
              rParamLit.addElement(sParamItem);
              sParamItem = "";
            }
            else
              if((iFuncId = _getFunctionIndex(sToken)) >= 0)
              {
                // A listed function name takes its whole bracket group at once, found by
                // _getRPIndex, so commas inside the call do not split the item.
                sParamItem  = sParamItem + sToken;
                if((_isMatch(sParam, "(")))
                {
                  // With sParam (x,2)) the index is 5, so (x,2) is copied into the item and the
                  // final ) is left for the loop.
                  iRPIndex    = _getRPIndex(sParam);
                  
                  sParamItem += left(sParam, iRPIndex);
                  sParam   = mid(sParam, iRPIndex + 1);
                }
                sToken = "";
                _tokenType = "";
              }
              else
              {
                boolean isKeyword = false;
                sTemp = sToken.trim();
                sTemp = sTemp.toLowerCase();
        
                if(sTemp.equals("between")
                  || sTemp.equals("and")
                  || sTemp.equals("eqv")
                  || sTemp.equals("imp")
                  || sTemp.equals("mod")
                  || sTemp.equals("not")
                  || sTemp.equals("or")
                  || sTemp.equals("xor")
                  || sTemp.equals("like")
                  || sTemp.equals("in")
                  || sTemp.equals("is"))
                  isKeyword = true;
                
                if(isKeyword)
                  sParamItem += " " + sToken.trim() + " ";
                else
                  sParamItem  += sToken;
              }
      } while((iOpenPrnth <= 0) || (iOpenPrnth != iClosePrnth));
    
    // The last item has no comma after it, so it is added here. An empty list () gives one empty
    // item.
    rParamLit.addElement(sParamItem);
    }
    catch(ParseException pe)
    {
      throw pe;
    }
  }

    // **********************************************************
    // ** Get the parameter String from the passed expression
    // ** @param expression -- The expression String which is being worked on
    // ** @param rem      -- A return paramter
    // ** @throws -- ParseException
    // **********************************************************
  private
  String  _getParamStr(String expression, StringBuffer rem)
  throws ParseException
  {
    int nRPIndex = 0;
    String  strParam = "";
    
    try
    {
      // Example: "(a,(b))x" returns "(a,(b))" and leaves "x" in rem. For an unbalanced list the
      // position runs past the end, and left then raises SYNTAX_ERROR.
      nRPIndex      = _getRPIndex(expression);
      // nRPIndex is 1-based, which is also the length of the group, so left takes the group and
      // mid starts just past it.
      strParam   = left(expression, nRPIndex);
      expression = mid(expression, (nRPIndex + 1));

      rem.setLength(0);
      rem.insert(0, expression);
      
      return strParam;
    }
    catch(ParseException pe)
    {
      throw pe;
    }
  }

    // **********************************************************
    // ** Get the Precedence of the passed operator
    // ** The operator precedence is as follows:
    // **   unary - / unary +        = 14
    // **   ^                        = 13
    // **   * /                      = 12
    // **   \                        = 11
    // **   MOD                      = 10
    // **   + -                      = 9
    // **   = < > <= >= <> LIKE      = 8
    // **   NOT                      = 7
    // **   AND                      = 6
    // **   OR                       = 4
    // **   XOR                      = 3
    // **   EQV                      = 2
    // **   IMP                      = 1
    // **   ( )                      = 0
    // **   anything else            = -1
    // **
    // ** @param operator -- The operator which is being used
    // ** @return -- int Precedence
    // **********************************************************
  private
  int  _getPrecedence(String operator)
  {
    // Each test lowercases and trims, so Mod and " NOT " also match. in and is are not listed and
    // get -1.
    if(operator.toLowerCase().trim().equals(UNARY_NEG) ||
       operator.toLowerCase().trim().equals(UNARY_PLUS))
      return 14;
    else
    if(operator.toLowerCase().trim().equals("^"))
      return 13;
    else if(operator.toLowerCase().trim().equals("*") ||
          operator.toLowerCase().trim().equals("/") )
      return 12;
    else if(operator.toLowerCase().trim().equals("\\"))
      return 11;
    else if(operator.toLowerCase().trim().equals("mod"))
      return 10;
    else
    if(operator.toLowerCase().trim().equals("+") ||
       operator.toLowerCase().trim().equals("-"))
      return 9;
    else
    if( operator.toLowerCase().trim().equals("=") ||
        operator.toLowerCase().trim().equals("<") ||
        operator.toLowerCase().trim().equals(">") ||
        operator.toLowerCase().trim().equals("<=")||
        operator.toLowerCase().trim().equals(">=")||
        operator.toLowerCase().trim().equals("<>")||
        operator.toLowerCase().trim().equals("like"))
      return 8;
    else if( operator.toLowerCase().trim().equals("not"))
      return 7;
    else
    if(operator.toLowerCase().trim().equals("and"))
      return 6;
    else if(operator.toLowerCase().trim().equals("betwwen"))
      return 5;
    else if(operator.toLowerCase().trim().equals("or"))
      return 4;
    else 
    if(operator.toLowerCase().trim().equals("xor"))
      return 3;
    else if(operator.toLowerCase().trim().equals("eqv"))
      return 2;
    else if(operator.toLowerCase().trim().equals("imp"))
      return 1;
    else 
    if(operator.toLowerCase().trim().equals("(") ||
       operator.toLowerCase().trim().equals(")"))
      return 0;
    else 
      return -1;
  }

    // **********************************************************
    // ** Get the position of the closing parenthesis that matches
    // ** the first opening one
    // ** @param str -- The expression to be used
    // ** @return -- int -- The 1-based position of the closing paren
    // ** @throws -- ParseException
    // **********************************************************
  private
  int  _getRPIndex(String str)
  throws ParseException
  {
    // Scans one character at a time from position 1, counting ( and ). It stops right after the )
    // that balances the count and returns that 1-based position, so x(y)z gives 4. Without a
    // balancing ) it stops at the end and returns the length plus one.
    int index       = 0;
    int openPrnCnt  = 0;
    int closePrnCnt = 0;
    String chr       = "";
    String sExpVar   = str;
    
    try
    {
      do
      {
        chr = mid(sExpVar, index + 1, 1);
        if(chr.equals("("))
          openPrnCnt++ ;
        if(chr.equals(")"))
          closePrnCnt++ ;
        index++ ;
      } while(!((chr.equals("")) || ((openPrnCnt != 0) &&
                           (openPrnCnt == closePrnCnt))));
      return index;
    }
    catch(ParseException pe)
    {
      throw pe;
    }
  }

    // **********************************************************
    // ** Check if the token after the parenthesized group is "in"
    // ** @param expression -- The expression after an opening paren
    // ** @return -- boolean
    // ** @throws -- ParseException
    // **********************************************************
    private
    boolean  _isInOp(String expression)
    throws ParseException
    {
      boolean isInOp      = false;
      int nRPI         = 0;
      StringBuffer  buf      = new StringBuffer();
      String   sTemp     = "";
    
      try
      {
        // expression starts just after an opening bracket, so the ( is put back before matching.
        // 1,2) in becomes (1,2) in, and the word after the group is in.
        sTemp = "(" + expression;
        nRPI   = _getRPIndex(sTemp);
        sTemp  = mid(sTemp, nRPI + 1);
        // Leaves _tokenType set to the type of the word after the group; callers reset it as they
        // need.
        _getNextToken(sTemp, buf);
        
        sTemp      = buf.toString();
      
        if(_tokenType.equals("in"))
          isInOp = true;
        else
          isInOp = false;
        return isInOp;
      }
      catch(ParseException pe)
      {
        throw pe;
      }
    }
  
    // **********************************************************
    // ** Checks if the passes string expression is a MS Access function
    // ** @param str -- The token to be checked
    // ** @return -- boolean
    // **********************************************************
    private
    boolean  _isFunction(String s)
    {
      // Scans until the first name that equals s.
      boolean  Found = false;
      int      len = _funcList.length;
      
      for(int i = 0; i < len; i++)
      {
        s.toLowerCase();
        if(s.equals(_funcList[i].name.toLowerCase()))
        {
          Found = true;
          break;
        }
      }
      return Found;
    }

    // **********************************************************
    // ** Find if the passed string contains the matcher in the start
    // ** @param ExpVar -- The string expression to be checked
    // ** @param sMatch -- The matchig string to be sure
    // ** @return -- boolean
    // ** @throws -- ParseException
    // **********************************************************
    private boolean _isMatch(String ExpVar, String sMatch)
    throws ParseException
    {
      try{
        // Prefix test. An empty ExpVar gives false, while a non-empty ExpVar shorter than sMatch
        // makes left raise SYNTAX_ERROR.
        if(left(ExpVar, sMatch.length()).equals(sMatch))
        {
          return true;
        }
        else
        {
          return false;
        }
      }
      catch(ParseException pe)
      {
        throw pe;
      }
    }
  
    private
    String  _convertReturnType(String value)
    {
      // Casts value to the column type by its type code, based on _returnType. For codes 1 to 7,
      // numbers and Booleans pass unchanged, dates become CONV_FROM_DATE(TO_DATE(v)) and anything
      // else TO_NUMBER(v). Codes not handled here return value unchanged.
      String  retVal = value;
      
      switch(_columnType)
      {
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
          switch(_returnType)
          {
            case A_BOOLEAN:
            case A_NUMBER:
              break;
            default:
              if (_returnType == A_DATE)
              {
                retVal = "CONV_FROM_DATE(TO_DATE(" +  retVal + "))";
                break;
              }
              retVal = "TO_NUMBER(" + retVal + ")";
          }
        break;
        case 8:
          // For code 8, NULL in any letter case is written as NULL, a number becomes
          // CONV_TO_DATE(v), and other non-date values become TO_DATE(CONV_TO_DATE(TO_NUMBER(v))).
          // A date stays as it is, except SYSDATE, which is passed through TO_CHAR and back
          // through TO_DATE.
          if (_returnType != A_DATE)
          {
            if (retVal.equalsIgnoreCase("NULL"))
              retVal = "NULL";
            else if (_returnType == A_NUMBER)
              retVal = "CONV_TO_DATE(" + retVal + ")";
            else
              retVal = "TO_DATE(CONV_TO_DATE(TO_NUMBER(" + retVal + ")))";
          }
          else
          {
            // return type is DATE
            if (_returnType == A_DATE)
            {
              if (retVal.equals("SYSDATE"))
                retVal = "TO_DATE((TO_CHAR(" + retVal + ",'MM-DD-YYYY HH24:MI:SS')),'MM-DD-YYYY HH24:MI:SS')";
            }
            else
              retVal = "TO_DATE(CONV_TO_DATE(TO_NUMBER(" + retVal + ")))";
          }
        break;
        case 10:
        case 11:
        case 12:
          // Codes 10 to 12 need text: a number 5 becomes TO_CHAR(5), and a date value d becomes
          // TO_CHAR(d,'mm/dd/yy').
          if ((_returnType != A_STRING) )
          {
            if (_returnType == A_DATE)
              retVal = "TO_CHAR(" + retVal + ",'mm/dd/yy')";
            else
              retVal = "TO_CHAR(" + retVal + ")";
          }
        break;
      }
      return retVal;
    }

  // ****************************************************************
  // ** The method to remove the space characters from the beginning
  // ** @param ExpVar -- The String expression to be used
  // ** @return -- Expression without the leading spaces
  // ** @throws -- ParseException
  // ****************************************************************
  public
  String  ltrim(String ExpVar)
  throws ParseException
  {
    try
    {
      // Only the space character (code 32) is removed; tabs stay.
      while((!ExpVar.equals("")) && (ExpVar.charAt(0) == 32))
      {
        ExpVar = ExpVar.substring(1);
      }
      return ExpVar;
    }
    catch(StringIndexOutOfBoundsException sioe)
    {
      System.out.println ("Parser encountered a syntax error with " + ExpVar);
      String arg[] = {s_expression, ExpVar};
      String message = _formatMessage(s_res.getString(ResConsts.SYNTAX_ERROR),arg);
      throw new ParseException(message);
    }
  }

  // ****************************************************************
  // ** The method to return the substring starting at a position
  // ** @param ExpVar -- The string expression to be used
  // ** @param nStartSegment -- The 1-based start position
  // ** @return -- The rest of the string from that position
  // ****************************************************************
  public
  String  mid(String ExpVar, int nStartSegment)
  {
    // 1-based: mid("abc", 2) is "bc", and a start past the end gives "".
    if(ExpVar.equals(""))
    {
      return ExpVar;
    }
    else
    if(nStartSegment > ExpVar.length())
    {
      return "";
    }
    else
      return ExpVar.substring(nStartSegment - 1);
  }

  // ****************************************************************
  // ** The method to return a substring of a given length
  // ** @param ExpVar -- The string expression to be used
  // ** @param nStartSegment -- The 1-based start position
  // ** @param nLen -- The number of characters to return
  // ** @return -- The substring
  // ** @throws -- ParseException
  // ****************************************************************
  public
  String  mid(String ExpVar, int nStartSegment, int nLen)
  throws ParseException
  {
    int     iStrLen = 0;
    String  subExpVa  = "";
    
    try{
      if((ExpVar.equals("")))
      {
        return ExpVar;
      }
  
      // mid("abcdef", 2, 3) gives "bcd". A length running past the end is clipped, so mid("abc",
      // 2, 5) gives "bc".
      iStrLen = ExpVar.length();
      if((nStartSegment > iStrLen))
        return "";
      else
      if((nLen > iStrLen - (nStartSegment - 1)))
        return ExpVar.substring(nStartSegment - 1);
      else
      {
        nLen += (nStartSegment - 1);
        for(int index=nStartSegment-1; index < (nLen); index++)
        {
          subExpVa += ExpVar.charAt(index);
        }
        return subExpVa;
      }
    }
    catch(StringIndexOutOfBoundsException sioe)
    {
      System.out.println ("Parser encountered a syntax error with " + ExpVar);
      String arg[] = {s_expression, ExpVar};
      String message = _formatMessage(s_res.getString(ResConsts.SYNTAX_ERROR),arg);
      throw new ParseException(message);
    }
  }
  
  // ****************************************************************
  // ** The method to return a string consisting the right characters
  // ** @param ExpVar -- The string expression to be used
  // ** @param nLen -- The length of the characters to be returned
  // ** @return String -- The right string
  // ****************************************************************
  public
  String    right(String ExpVar, int nLen)
  {
    int   nStrLen = 0;
    
    // right("abcdef", 2) gives "ef". Asking for the whole length or more returns ExpVar.
    if((ExpVar.equals("")))
      return ExpVar;
    else
    if(nLen == 0)
      return "";
    else
    {
      nStrLen = ExpVar.length();
      if(nLen >= nStrLen)
        return ExpVar;
      else
        return ExpVar.substring(nStrLen - nLen, nStrLen);
    }
  }

  // ****************************************************************
  // ** The method to return the index of a substring in a string
  // ** @param ExpVar -- The string expression to be used
  // ** @param sFind -- The substring to search for
  // ** @return int -- the index of the substring if found, otherwise 0;
  // **                -1 if an argument is null
  // ****************************************************************
  public
  int    inStr(String ExpVar, String sFind)
  {
    int index = 0;
    
    if(ExpVar  == null || sFind == null)
    {
       return -1;
    }
    else
    if(ExpVar.equals("") || sFind.equals(""))
    {
       return 0;
    }
    else
    {
      // Unlike mid, the result is 0-based: inStr("(1,2) in", " in") is 5. No match gives 0, the
      // same value as a match at position 0.
      index = ExpVar.indexOf(sFind);


      if (index == -1) {
        return 0;
      }else {
        return index;
      }
    }
  }
  
  // ****************************************************************
  // ** The method to return the left substring from the String
  // ** @param ExpVar -- The string expression to be used
  // ** @param nLen -- The length of the characters to be returned
  // ** @return - The left substring
  // ** @throws -- ParseException
  // ****************************************************************
  public
  String    left(String ExpVar, int nLen)
  throws ParseException
  {
    // Takes the first nLen characters, so left("abc", 2) is "ab". An empty ExpVar gives "" for any
    // nLen, and an nLen past the end or below zero raises SYNTAX_ERROR.
    try {
      if ((ExpVar.equals(""))) {
        return ExpVar;
      }
      else {
        return ExpVar.substring(0, nLen);
      }
    }
    catch (StringIndexOutOfBoundsException sioe) {
      System.out.println("Parser encountered a syntax error with " + ExpVar);
      String arg[] = {s_expression, ExpVar};
      String message = _formatMessage(s_res.
          getString(ResConsts.
                    SYNTAX_ERROR), arg);
      throw new ParseException(message);
    }
  }

  // *******************************************************************
  // ** The method to determine if the passed character is digit or not
  // ** @param str -- The string to be used
  // ** @return -- boolean
  // *******************************************************************
  private
  boolean  _isDigit(String str)
  {
    try
    {
     // Only the first character is checked. An empty or null string gives false through the catch.
     if(Character.isDigit(str.charAt(0)))
       return true;
     else
       return false;
    }
    catch(Exception exc)
    {
      return false;
    }
  }

  // *******************************************************************
  // ** The method to determine if the passed character is letter or not
  // ** @param str -- The string to be used
  // ** @return -- boolean
  // *******************************************************************
  private
  boolean  _isLetter(String str)
  {
    try
    {
     // Only the first character is checked, and Character.isLetter also accepts letters outside
     // ASCII. An empty or null string gives false.
     if(Character.isLetter(str.toLowerCase().charAt(0)))
       return true;
     else
      return false;
    }
    catch(Exception exc)
    {
      return false;
    }
  }
  
  // ******************************************************
  // ** The method to prepare the expression to be used with the rest
  // ** of the operations
  // ** Prepares the expression as follows:
  // **   Places () around BETWEEN and its range
  // **   Places () around an IS NULL / IS NOT NULL check
  // ** @param expression -- The expression to be prepared
  // ** @return -- The prepared expression
  // ** @throws -- ParseException
  // ******************************************************
  private
  String _prepareExpression(String expression)
  throws ParseException
  {
    // Positions are found in the upper-cased copy and applied to rsExpression, so the searches
    // ignore case. They are plain substring searches, not whole-word ones.
    String sUpper = expression.toUpperCase();
    StringBuffer rsExpression = new StringBuffer(expression);
    int iBetween = 0;
    int iAndEnd  = 0;
    int iAnd     = 0;
    int iOr      = 0;
    int iXor     = 0;
    int iNot     = 0;
    int iImp     = 0;
    int iEqv     = 0;
    int iEnd     = -1;

    // Blank input is returned as it is, so convert ends up with no tree.
    if (expression.trim().length() == 0)
    {
      return expression;
    }

    try
    {
      // Only the first BETWEEN is bracketed. Its range runs to the first AND after it, and the
      // bracket closes before the nearest later OR, XOR, NOT, AND, IMP or EQV, or at the end.
      // Between 1 And 5 Or 7 becomes (Between 1 And 5 )Or 7.
      iBetween = sUpper.indexOf("BETWEEN");
      if (iBetween != -1)
      {
        rsExpression.insert(iBetween, '(');
        iAndEnd = sUpper.indexOf("AND", iBetween) + 3;
        iOr  = sUpper.indexOf("OR", iAndEnd);
        iXor = sUpper.indexOf("XOR", iAndEnd);
        iNot = sUpper.indexOf("NOT", iAndEnd);
        iAnd = sUpper.indexOf("AND", iAndEnd);
        iImp = sUpper.indexOf("IMP", iAndEnd);
        iEqv = sUpper.indexOf("EQV", iAndEnd);

        // 999 stands for a word that was not found, so the comparisons below pick the nearest word
        // that does occur.
        if (iOr  == -1) iOr = 999;
        if (iXor == -1) iXor = 999;
        if (iNot == -1) iNot = 999;
        if (iAnd == -1) iAnd = 999;
        if (iImp == -1) iImp = 999;
        if (iEqv == -1) iEqv = 999;
        if ((iOr < iXor) && (iOr < iNot) && (iOr < iAnd) && (iOr < iImp)
            && (iOr < iEqv))
          iEnd = iOr;
        else
        if ((iXor < iNot) && (iXor < iAnd) && (iXor < iImp) && (iXor < iEqv))
          iEnd = iXor;
        else
        if ((iNot < iAnd) && (iNot < iImp) && (iNot < iEqv))
          iEnd = iNot;
        else
        if ((iAnd < iImp) && (iAnd < iEqv))
          iEnd = iAnd;
        else
        if (iImp < iEqv)
          iEnd = iImp;
        else
        if (iEqv != 999)
          iEnd = iEqv;
        else
          iEnd = sUpper.length();

        // one position further because of the inserted '('
        rsExpression.insert(iEnd + 1, ')');
      }

      // The IS ... NULL bracketing runs on the text after the BETWEEN step.
      return _checkForNulls(rsExpression.toString()).toString();
    }
    catch (java.lang.StringIndexOutOfBoundsException exc)
    {
      // An insert position outside the text ends in PARSER_COULD_NOT_FORMAT, quoting the
      // upper-cased text.
      String[] arg = {s_expression, sUpper};
      String   message = _formatMessage(s_res.
                                        getString(ResConsts.
                                                  PARSER_COULD_NOT_FORMAT),
        arg);

      throw new ParseException(message);
    }
    catch (ParseException pe)
    {
      throw pe;
    }
  }

  private
  String _formatMessage(String str, String args[])
  {
    // Fills the pattern's numbered placeholders from args in order.
    return (new MessageFormat(str)).format(args);
  }

  private
  String _FormatDateDefault(String strDate)
  throws ParseException
  {
    try
    {
      // Reads the date as month/day/year with a 12-hour clock and an AM/PM marker, then writes it
      // again with - as separator. 01/02/2000 10:00:00 AM becomes 01-02-2000 10:00:00 AM.
      DateFormat df = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");
      
      DateFormat df1 = new SimpleDateFormat("MM-dd-yyyy hh:mm:ss a");
      String dateString = df1.format(df.parse(strDate));
      String sReturn;
      
      // _oraDataType "DATE" gives TO_DATE and anything else gives TO_TIMESTAMP, e.g.
      // TO_DATE('01-02-2000 10:00:00 AM', 'MM-DD-YYYY HH:MI:SS AM'). The five-argument convert
      // leaves _oraDataType null, which also gives TO_TIMESTAMP.
      if ("DATE".equals(_oraDataType))
        sReturn = "TO_DATE(\'"+dateString+"\', 'MM-DD-YYYY HH:MI:SS AM')";
      else
        sReturn = "TO_TIMESTAMP(\'"+dateString+"\', 'MM-DD-YYYY HH:MI:SS AM')";
      
      return sReturn;
    }
    catch(java.text.ParseException pe)
    {
      // Text that does not fit the pattern ends in PARSER_COULD_NOT_FORMAT, quoting the date text.
      System.out.println(pe.getMessage());
      String[] arg = {s_expression, strDate};
      String message = _formatMessage(s_res.getString(ResConsts.PARSER_COULD_NOT_FORMAT), arg);
      throw new ParseException(message); 
    }
   
   
  }

  private static
  int _indexOfWord(String sCheck, String word)
  {
    // Each match is a whole double- or single-quoted string, a bracketed name, or the word itself
    // at word boundaries. Strings and names are consumed whole, so a word inside them is never
    // returned: for "[IS X] IS NULL" and IS the result is 7. word goes into the pattern as
    // written, so it must not hold regex special characters.
    java.util.regex.Matcher m = java.util.regex.Pattern
      .compile("\"[^\"]*\"|'[^']*'|\\[[^\\]]*\\]|\\b" + word + "\\b").matcher(sCheck);
    while (m.find())
      if (m.group().equals(word))
        return m.start();
    return -1;
  }

  private
  StringBuffer _checkForNulls(String sOriginalCheck)
  throws ParseException
  {
    int nBeginPt = 0;
    int nEndPt   = 0;
    StringBuffer rsExpression = new StringBuffer(sOriginalCheck);
    String sCheck = sOriginalCheck.toUpperCase();

    // Both take the first hit as a whole word, outside strings and column names, in the
    // upper-cased text.
    nBeginPt = _indexOfWord(sCheck, "IS");
    nEndPt   = _indexOfWord(sCheck, "NULL");

    // IS and NULL must both be present, IS first, or both absent
    if ((nBeginPt > nEndPt) ||
        ((nBeginPt != -1) && (nEndPt == -1)) ||
        ((nBeginPt == -1) && (nEndPt != -1)))
    {
      String[] arg = {s_expression};
      String message = _formatMessage(s_res.getString(ResConsts.NULL_OR_NOT_NULL_EXPECTED), arg);
      throw new ParseException(message);
    }

    // The brackets run from IS to the end of NULL, so x Is Not Null becomes x (Is Not Null). The
    // second insert goes one place further because of the first one.
    if ((nBeginPt != -1) && (nEndPt != -1))
    {
      nEndPt = _indexOfWord(sCheck, "NULL");
      nEndPt += 4;

      rsExpression.insert(nBeginPt, '(');
      rsExpression.insert(nEndPt + 1, ')');
    }
    
    return rsExpression;
  }

  /**
   * Shared by _infixToPostfix, as the operator stack, and _generateTree, as the operand stack. The
   * first empties it on success before the second starts.
   */
  private Stack _stack = new Stack();
  /**
   * Message patterns, loaded once for the class. Each error text is looked up here by a ResConsts
   * key.
   */
  private static ResourceBundle s_res = ResourceBundle.getBundle("oracle.mtg.msaccess.parser.MSAccessParserRes");

  /**
   * Function names known to the parser, each with the result type of its call. Positions matter:
   * _convertFunction switches on the index _getFunctionIndex returns, so inserting an entry shifts
   * every later position. Lookup ignores case and returns the first match.
   */
  private Function[] _funcList =
  {
      new Function("Abs", A_NUMBER),
      new Function("Asc", A_NUMBER),
      new Function("Atn", A_NUMBER),
      new Function("CCur", A_NUMBER),
      new Function("CDbl", A_NUMBER),
      new Function("Chr", A_STRING),
      new Function("Chr$", A_STRING),
      new Function("CInt", A_NUMBER),
      new Function("CLng", A_NUMBER),
      new Function("Command", A_STRING),
      new Function("Command$", A_STRING),
      new Function("Cos", A_NUMBER),
      new Function("CSng", A_NUMBER),
      new Function("CStr", A_STRING),
      new Function("CVar", A_STRING),
      new Function("CVDate", A_NUMBER),
      new Function("Date", A_DATE),
      new Function("Date$", A_DATE),
      new Function("DateAdd", A_DATE),
      new Function("DateDiff", A_NUMBER),
      new Function("DatePart", A_NUMBER),
      new Function("DateSerial", A_NUMBER),
      new Function("DateValue", A_DATE),
      new Function("Day", A_NUMBER),
      new Function("Environ", A_STRING),
      new Function("Environ$", A_STRING),
      new Function("Exp", A_NUMBER),
      new Function("Fix", A_NUMBER),
      new Function("Format", A_STRING),
      new Function("Format$", A_STRING),
      new Function("Hex", A_NUMBER),
      new Function("Hex$", A_STRING),
      new Function("Hour", A_NUMBER),
      new Function("In", A_NUMBER),
      new Function("InStr", A_STRING),
      new Function("Int", A_NUMBER),
      new Function("IsDate", A_NUMBER),
      new Function("LCase", A_STRING),
      new Function("LCase$", A_STRING),
      new Function("Left", A_STRING),
      new Function("Left$", A_STRING),
      new Function("Len", A_NUMBER),
      new Function("Log", A_NUMBER),
      new Function("LTrim", A_STRING),
      new Function("LTrim$", A_STRING),
      new Function("Mid", A_STRING),
      new Function("Mid$", A_STRING),
      new Function("Minute", A_NUMBER),
      new Function("Month", A_NUMBER),
      new Function("Now", A_DATE),
      new Function("Oct", A_NUMBER),
      new Function("Oct$", A_STRING),
      new Function("RGB", A_NUMBER),
      new Function("Right", A_STRING),
      new Function("Right$", A_STRING),
      new Function("Rnd", A_NUMBER),
      new Function("RTrim", A_STRING),
      new Function("RTrim$", A_STRING),
      new Function("Second", A_NUMBER),
      new Function("Sgn", A_NUMBER),
      new Function("Sin", A_NUMBER),
      new Function("Space", A_STRING),
      new Function("Space$", A_STRING),
      new Function("Sqr", A_NUMBER),
      new Function("Str", A_STRING),
      new Function("Str$", A_STRING),
      new Function("StrComp", A_NUMBER),
      new Function("String", A_STRING),
      new Function("String$", A_STRING),
      new Function("Tan", A_NUMBER),
      new Function("Time", A_STRING),
      new Function("Time$", A_STRING),
      new Function("Timer", A_NUMBER),
      new Function("TimeSerial", A_STRING),
      new Function("TimeValue", A_NUMBER),
      new Function("Trim", A_STRING),
      new Function("Trim$", A_STRING),
      new Function("UCase", A_STRING),
      new Function("UCase$", A_STRING),
      new Function("Val", A_NUMBER),
      new Function("Weekday", A_NUMBER),
      new Function("Year", A_NUMBER)
  };
  
  public void evaluateDefault(String sDefault)
    throws ParseException
  {
    // Refuses a default value that calls any listed function by looking for each name directly
    // followed by (. The search is case-sensitive, so Now( is found and NOW( is not. The message
    // quotes s_expression, the text of the last convert call, and the function name.
    int listLen = _funcList.length;
    for(int i = 0; i < listLen; i++)
    {
      String sTemp = _funcList[i].name;
      if(sDefault.indexOf(sTemp + "(") != -1)
      {
        String[] arg = {s_expression, sTemp};
        String message = _formatMessage(s_res.getString(ResConsts.DEFAULT_USES_FUNCTION), arg);
        throw new ParseException(message);
      }
    }
  }
}
