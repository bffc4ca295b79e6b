/*
 * Lists the subscribed ClearQuest user databases of the current user, with each database's product
 * version, stage label and object-model revision. main gets a CqProvider through S_Utilities and
 * prints the product info of the library and of the ClearQuest adaptor. It then fetches the db
 * sets with DB_PROPS, so that the nested current-user, database, location and product-info
 * properties come back in that one request before the loops read them.
 */
package sample;

import com.ibm.rational.wvcm.stp.StpProvider;
import com.ibm.rational.wvcm.stp.cq.CqDbSet;
import com.ibm.rational.wvcm.stp.cq.CqProvider;
import com.ibm.rational.wvcm.stp.cq.CqUser;
import com.ibm.rational.wvcm.stp.cq.CqUserDb;

import java.util.Iterator;

import javax.wvcm.PropertyRequestItem;

/**
 * A CM sample program with ClearQuest.
 */
public class S_CMCQMgr
{
    /**
     * Property tree requested per db set: its CURRENT_USER, within that SUBSCRIBED_DATABASES, and
     * for each database its location and product info, which are the only values the loops read.
     */
    final static PropertyRequestItem.PropertyRequest DB_PROPS = new PropertyRequestItem.PropertyRequest(
            new PropertyRequestItem[]
            {CqDbSet.CURRENT_USER.nest(new PropertyRequestItem[]
                {CqUser.SUBSCRIBED_DATABASES.nest(new PropertyRequestItem[]
                    {CqUserDb.USER_FRIENDLY_LOCATION, CqUserDb.PRODUCT_INFO}
                    )}
        )});

    public Iterator getChangeSet(String strStream) throws Exception {
    	return null;
    }

    /**
     * 메인 프로그램
     */
    public static void main(String[] args) throws Exception {
        try {
        	// CM API 설정값을 가지고 있는 Provider 얻기
            CqProvider provider = S_Utilities.getProvider().cqProvider();

            System.out.println("CM API Library...\n" + provider.stpProductInfo(null));
            System.out.println("ClearQuest Adaptor...\n" + provider.stpProductInfo(StpProvider.Domain.CLEAR_QUEST));

            for (Iterator it = provider.doGetDbSetList(DB_PROPS).iterator(); it.hasNext();) {
                CqDbSet dbSet = (CqDbSet)it.next();

                // Skip db sets that reported a resource error.
                if (dbSet.getResourceError() != null)
                    continue;

                CqUser user = dbSet.getCurrentUser();
                for (Iterator it2 = user.getSubscribedDatabases().iterator(); it2.hasNext();) {
                    CqUserDb db = (CqUserDb)it2.next();
                    CqProvider.CqProductInfo productInfo =
                        (CqProvider.CqProductInfo)db.getProductInfo();

                    System.out.println(db.getUserFriendlyLocation().getRepo()
                        + ": " + productInfo.getFullProductVersion()
                        + " ("
                        + productInfo.getStageLabel()
                        + ", OMREV "
                        + (productInfo.getObjectModelVersionMajor() * 100L
                           + productInfo.getObjectModelVersionMinor())
                        + ")");
                }
            }
        }
        catch (Throwable x) {
            x.printStackTrace();
        }
        finally {
            // This runs after success or after any caught Throwable, so the process always ends
            // with status 0.
            System.exit(0);
        }
    }

 }
