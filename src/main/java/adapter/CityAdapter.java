package adapter;

import java.util.List;

import bean.City;

/** The cities of the picked province. */
public class CityAdapter extends NameAdapter<City> {

    public CityAdapter(List<City> list) {
        super(list);
    }
}
