/*
 * Shows a screen asking whether to link a social or email login to an existing member with the
 * same email, with header and detail text chosen by a type string from the fragment arguments.
 * onCreateView copies that type into a static field and then builds a list backed by a
 * RegisterDuplicateAdapter. Tapping a row records its position in the adapter and redraws the
 * list. The confirm button only posts call_complete_select_dup_user on UserRegisterBus; the event
 * carries no selection data.
 */
package com.ixvotix.apps.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.apps.R;
import com.ixvotix.apps.adapter.RegisterDuplicateAdapter;
import com.ixvotix.apps.bus.UserRegisterBus;
import com.ixvotix.apps.fragment.core.BaseFragment;
import com.ixvotix.apps.view.ListItemSocialProfile;
import com.squareup.otto.Subscribe;

public class RegisterSelectDuplicateFragment extends BaseFragment{

	/**
	 * Static, so every instance shares it, and each onCreateView overwrites it with its own
	 * argument.
	 */
	private static String type = "";
	private TextView textViewHeader;
	private TextView textViewDetail;
	private TextView textViewDetailList;
	private ListView listView;
	private Button btnConfirm;

	private RegisterDuplicateAdapter listAdapter;

	private ListItemSocialProfile profile;

	public RegisterSelectDuplicateFragment(){
		//	Required empty public constructor
	}

    public static RegisterSelectDuplicateFragment newInstance() {
        RegisterSelectDuplicateFragment fragment = new RegisterSelectDuplicateFragment();
        Bundle args = new Bundle();
		// With no argument, the factory stores whatever type the shared static field currently
		// holds, which is the last value set by any instance.
		args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

	public static RegisterSelectDuplicateFragment newInstance(String _type) {
		RegisterSelectDuplicateFragment fragment = new RegisterSelectDuplicateFragment();
		Bundle args = new Bundle();
		args.putString("type", _type);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_register_select_user_duplicate, container, false);
		// The type read here must be non-null, because the equals calls in initInstances run on
		// it.
		type = getArguments().getString("type");
		initInstances(view);
		return view;
	}//onCreateView

	//=== DO USER CODE AREA ===
	private void initInstances(View rootView) {

		textViewHeader = (TextView) rootView.findViewById(R.id.textViewHeader);
		textViewDetail = (TextView) rootView.findViewById(R.id.textViewDetail);

		listView = (ListView) rootView.findViewById(R.id.list_view);

		btnConfirm = (Button) rootView.findViewById(R.id.btnConnectionConfirm);

		listAdapter = new RegisterDuplicateAdapter();
		listView.setAdapter(listAdapter);

		// A type other than these four leaves the header and detail text as set in the layout.
		if(type.equals("facebook")) {
			textViewHeader.setText("เชื่อมต่อ Facebook กับ ID นี้ไหม");
			textViewDetail.setText("Email บน Facebook ของคุณเป็นบัญชีเดียวกันกับสมาชิกนี้ เชื่อมต่อ Facebook กับ ID นี้เลย");
		}else if(type.equals("twitter")){
			textViewHeader.setText("เชื่อมต่อ Twitter กับ ID นี้ไหม");
			textViewDetail.setText("Email บน Twitter ของคุณเป็นบัญชีเดียวกันกับสมาชิกนี้ เชื่อมต่อ Twitter กับ ID นี้เลย");
		}else if(type.equals("google")){
			textViewHeader.setText("เชื่อมต่อ Google+ กับ ID นี้ไหม");
			textViewDetail.setText("Email บน Google+ ของคุณเป็นบัญชีเดียวกันกับสมาชิกนี้ เชื่อมต่อ Google+ กับ ID นี้เลย");
		}else if(type.equals("email")){
			textViewHeader.setText("เชื่อมต่อ Email กับ ID นี้ไหม");
			textViewDetail.setText("Email ของคุณเป็นบัญชีเดียวกันกับสมาชิกนี้ เชื่อมต่อ Email กับ ID นี้เลย");
		}

		listView.setOnItemClickListener(listViewClickItemListener);
		btnConfirm.setOnClickListener(clickListener);
	}

	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(v == btnConfirm){
				UserRegisterBus.getInstance().trigger("call_complete_select_dup_user");
			}
		}
	};

	AdapterView.OnItemClickListener listViewClickItemListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
			// The adapter is told the position so the selection can be shown after
			// notifyDataSetChanged rebuilds the row views.
			view.setSelected(true);
			listAdapter.setSelectPosition(position);
			listAdapter.notifyDataSetChanged();

		}
	};


	//===== OTTO BUS MANAGER =====
	@Override
	public void onStart(){
		super.onStart();
		// Registration in onStart is paired with unregister in onStop, keeping this fragment on
		// the bus only while it is started.
		UserRegisterBus.getInstance().register(this);
	}//onStart

	@Override
	public void onStop(){
		super.onStop();
		UserRegisterBus.getInstance().unregister(this);
	}//onStop

	@Subscribe
	public void __bus__(EventParams params){
	}
}//class
