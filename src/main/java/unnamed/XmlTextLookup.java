/*
 * Looks up text in a shared XML document from a key made of a base part and an index part. It
 * finds the KEY element whose text equals the base, then reads the text of a sibling CONTENT
 * element whose tag carries a Roman-numeral suffix chosen by the index.
 */
package unnamed;

import com.hp.hpl.sparta.ParseException;

public class XmlTextLookup
{
    /**
     * One-based mapping: index 1 selects _I and index 5 selects _V.
     */
    public static String[] romanSuffixes = {
            "_I",
            "_II",
            "_III",
            "_IV",
            "_V"
    };


    public static String queryText(String textKey)
    {
        String str = TextKeys.baseKey(textKey);
        String tabIndex = TextKeys.indexPart(textKey);
        String contentText = null;
        try
        {
            String expression = "//" + XmlTag.KEY.tagName() + "[text()='" + str + "']";
            XmlStore xmlParser = XmlStore.Holder.INSTANCE;
            XmlElement item = xmlParser.document().selectElement(expression);
            if (item != null)
            {
                // For index "3", this reads the text of the sibling named by the CONTENT tag name
                // plus _III. A non-numeric index or one outside 1 to 5 throws an exception that
                // the ParseException catch does not handle.
                String secondExpression = "../" + XmlTag.CONTENT.tagName() + romanSuffixes[Integer.parseInt(tabIndex) - 1] + "/text()";
                contentText = item.selectText(secondExpression);
            }
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        // Null when no KEY element matches or parsing fails.
        return contentText;
    }
}
