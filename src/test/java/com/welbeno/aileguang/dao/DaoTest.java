/*
 * Tests two DAOs that DaoFactory makes on the app's database. GkeywordsHisDao keeps search keys: a
 * repeated key takes its new time instead of adding a row, and a sixteenth key removes the one
 * with the oldest AddTime. GmessageDao caches chat messages: a sent message is inserted, its state
 * and then the server's id are written into the same row, and messages are found by owner and
 * peer.
 */
package com.welbeno.aileguang.dao;

import com.welbeno.aileguang.ServerTestCase;
import com.welbeno.aileguang.model.Gmessage;
import com.welbeno.aileguang.model.GkeywordsHis;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class DaoTest extends ServerTestCase {

	private static GkeywordsHis key(String key, String time) {
		GkeywordsHis k = new GkeywordsHis();
		k.setKey(key);
		k.setAddTime(time);
		return k;
	}

	private static List<String> keys(List<GkeywordsHis> list) {
		List<String> out = new ArrayList<String>();
		for (GkeywordsHis k : list) {
			out.add(k.getKey());
		}
		return out;
	}

	/** Search history: a repeated key moves up instead of doubling, and at most 15 are kept. */
	@Test
	public void searchHistoryUpdatesRepeatedKeysAndDropsTheOldest() {
		GkeywordsHisDao dao = DaoFactory.create(RuntimeEnvironment.getApplication(), GkeywordsHisDao.class);
		dao.deleteAll();
		for (int i = 0; i < 15; i++) {
			// %02d pads the seconds to two digits, e.g. i = 3 gives 2016-01-01 10:00:03, so
			// ordering by AddTime as text follows time.
			dao.insertOrUpdate(key("k" + i, String.format("2016-01-01 10:00:%02d", i)));
		}
		// k0 comes again with a later time: there are still 15 rows and k0 sorts first.
		dao.insertOrUpdate(key("k0", "2016-01-02 10:00:00"));
		List<GkeywordsHis> list = dao.findListByFields(null, null, null, "AddTime desc");
		assertEquals(15, list.size());
		assertEquals("k0", list.get(0).getKey());

		// A sixteenth distinct key drops the row with the oldest AddTime, which is now k1 because
		// k0 was refreshed; the order starts new, k0, k14.
		dao.insertOrUpdate(key("new", "2016-01-03 10:00:00"));
		list = dao.findListByFields(null, null, null, "AddTime desc");
		assertEquals(Arrays.asList("new", "k0", "k14"), keys(list).subList(0, 3));
		assertEquals(15, list.size());
		assertEquals(false, keys(list).contains("k1"));

		// Deleting by the _id of the newest row removes the key new.
		dao.delete(list.get(0).get_id());
		assertNull(dao.findOneByFields(null, "Key=?", new String[] { "new" }, null));
		dao.deleteAll();
		assertEquals(0, dao.findAll().size());
	}

	/** Chat cache: a sent message is stored, then updated by the server's copy, per owner and peer. */
	@Test
	public void chatMessagesAreStoredUpdatedAndFoundPerConversation() {
		GmessageDao dao = DaoFactory.create(RuntimeEnvironment.getApplication(), GmessageDao.class);
		Gmessage sent = GmessageDao.create("你好", 501, 502, "a.png", "2016-01-01 10:00:00");
		long id = dao.insert(sent);
		Gmessage reply = GmessageDao.create("在的", 502, 501, "b.png", "2016-01-01 10:01:00");
		reply.setIsSendMessage(0);
		// The second argument of insertMessages is the owner under which the messages are stored;
		// the message stored for owner 503 is therefore not part of the 501 to 502 chat.
		dao.insertMessages(new ArrayList<Gmessage>(Arrays.asList(reply)), 501);
		dao.insertMessages(new ArrayList<Gmessage>(Arrays.asList(GmessageDao.create("别人的", 503, 502, "", ""))), 503);

		dao.updateMessageState(id, 1);
		assertEquals(1, dao.findById(id).getState());
		sent.setMessageID(77);
		sent.setState(0);
		// Writes the server's MessageID 77 and state 0 into the row created by insert, so the chat
		// keeps two rows rather than three.
		dao.updateSendMessage(id, sent);

		List<Gmessage> chat = dao.findListByOwnerIdAndTargetId(501, 502);
		assertEquals(2, chat.size());
		// The sent message comes first in the list, with the server's id and state.
		assertEquals(77, chat.get(0).getMessageID());
		assertEquals(0, chat.get(0).getState());
		assertEquals("在的", chat.get(1).getMessageContent());

		// Deleting the sent row by its local id leaves only the reply in that chat.
		dao.delete(id);
		assertEquals(1, dao.findListByOwnerIdAndTargetId(501, 502).size());
	}
}
