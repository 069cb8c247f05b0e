package api;

import api.b;
import api.e_2;
import api.f_2;

import zd.x0_2;

@f_2
@me.b
@x0_2(version = "1.3")
public interface Provider extends e_2 {

    @ch.d_2
    @f_2
    @me.b
    b open(boolean enabled);

}
