package k3;

import com.ralrobex.spaceplus.base.db.clouddatabase.bean.UpdateDbBean;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The rule server's update query: the current rule database archives.
 */
public interface UpdateApi {
    @GET("cloud/db/update")
    Call<UpdateDbBean> getUpdate();
}
