/*
 * Runs a product search dialog whose widgets come from PesquisaProdutos: each constructor first
 * registers the listeners, may preload a product or a name search, then passes the shell to the
 * Interface helpers. A product is found by id, barcode, name text or table row through ProdutoDao,
 * and the match is copied into the form fields and the table. The field produto holds the current
 * choice, and most lookups narrow produtos to that one entry. Confirmar turns the choice into an
 * ItemVenda attached to a new open Venda and disposes the shell; callers then read getItemVenda or
 * getProduto.
 */
package views;

import beans.ItemVenda;
import beans.Produto;
import beans.Venda;

import dao.FormaPagtoDao;
import dao.ProdutoDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.widgets.TableItem;

import saida.Saida;

import uteis.CampoMonetario;
import uteis.Confirmacao;
import uteis.Formatar;
import uteis.Interface;
import uteis.Tecla;

public class PesquisaProdutoAction extends PesquisaProdutos {
    /**
     * Picks the branch in pesquisa: "N" runs the name search and "ID" the id search.
     */
    private String filtro = "N";
    /**
     * Rows behind the table; after a single lookup it holds only the current product.
     */
    private List<Produto> produtos = new ArrayList<>();
    private Produto produto = new Produto();
    /**
     * Total of the item last built by Confirmar, and also stored as the sale's entrada.
     */
    private double preco = 0.0;
    /**
     * Written by the radio buttons and the barcode search to mark scale products.
     */
    private boolean balanca = false;
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
    private Formatar formatar = new Formatar();
    /**
     * True after the last lookup found a product, false after a miss or a reset.
     */
    boolean encontrou = false;
    public ItemVenda itemVenda = new ItemVenda();
    private int quantidade;

    /**
     * Looks the product up again by the id of p, so only p's id is used.
     */
    public PesquisaProdutoAction(Produto p) {
	eventoBotao();
	this.produto = p;
	this.filtro = "ID";
	pesquisaId();
	criarJanela();
    }

    public PesquisaProdutoAction(String filtro) {
	eventoBotao();
	if (!filtro.isEmpty() || !filtro.contains("") || !filtro.isBlank()) {
	    // Setting the combo text already fires the modify listener, which runs the same name
	    // search once before the explicit load below.
	    comboNome.setText(filtro);
	    produtos = new ProdutoDao().getProdutos(comboNome.getText());
	    tableProduto.setFocus();
	    carregaTabela(produtos);
	}

	criarJanela();
    }

    public Produto getProduto() {
	return produto;
    }

    public ItemVenda getItemVenda() {
	return itemVenda;
    }

    /**
     * Opens an empty form with default field values and no table rows.
     */
    public PesquisaProdutoAction() {
	eventoBotao();
	limpaCampos();
	criarJanela();
    }

    /**
     * Must run before any lookup, because the lookups and field updates rely on these listeners.
     */
    private void eventoBotao() {

	// Lisntener de quantidade
	this.textQtde.addFocusListener(new FocusAdapter() {

	    public void focusLost(FocusEvent e) {
		if (textQtde.getText().matches("[0-9]+")) {
		    // An empty or non-numeric field only shows a message and keeps the previous
		    // quantity.
		    quantidade = Integer.valueOf(textQtde.getText());
		} else {
		    exibirMensagem("Preecher o campo quantidade!");
		}
	    }
	});

	// eventos
	this.btnRadioButton.addSelectionListener(new SelectionAdapter() {
	    // The two radio handlers act only on the button that became selected, so balanca follows
	    // the latest choice.
	    public void widgetSelected(SelectionEvent evento) {
		if (btnRadioButton.getSelection()) {
		    balanca = true;
		    System.out.println("Produto da balanca " + balanca);
		}
	    }
	});

	this.btnRadioComum.addSelectionListener(new SelectionAdapter() {
	    public void widgetSelected(SelectionEvent evento) {
		if (btnRadioComum.getSelection()) {
		    balanca = false;
		    System.out.println("Produto da comum " + balanca);

		}
	    }
	});

	this.shell.addShellListener(new ShellAdapter() {
	    @Override
	    public void shellActivated(ShellEvent evento) {
		// Each time the dialog is activated the cursor returns to the barcode field, ready for a
		// scanner.
		textBarcode.setFocus();

	    }
	});
	// keyListener
	this.textId.addKeyListener(new KeyAdapter() {
	    public void keyPressed(KeyEvent evento) {
		// Only an id of digits is looked up; an unknown id gives a Produto with id -1.
		if (new Tecla().Enter(evento) && textId.getText().matches("[0-9]+")) {
		    produto = new ProdutoDao().getProdutoId(Integer.valueOf(textId.getText()));
		    if (produto.getId() > -1) {
			carregaDados();
			encontrou = true;
		    } else {
			encontrou = false;
		    }
		}
	    }
	});

	this.textBarcode.addKeyListener(new KeyAdapter() {
	    public void keyPressed(KeyEvent evento) {
		if ((new Tecla().Enter(evento))) {
		    pesquisaProdutoBarcode(textBarcode.getText());
		}
	    }
	});

	this.textFabricacao.addFocusListener(new FocusAdapter() {
	    public void focusGained(FocusEvent evento) {
		if (textFabricacao.getText().isEmpty()) {
		    // Fills today's date only into an empty field and selects it so that typing replaces
		    // it.
		    textFabricacao.setText(formatar.dataAtualddMMyyyPadrao());
		    textFabricacao.selectAll();
		}
	    }

	});
	this.textValidade.addFocusListener(new FocusAdapter() {
	    public void focusGained(FocusEvent evento) {
		if (textValidade.getText().isEmpty()) {
		    textValidade.setText(formatar.dataAtualddMMyyyPadrao());
		    textValidade.selectAll();
		}
	    }

	});

	this.textPreco.addFocusListener(new FocusAdapter() {
	    public void focusLost(FocusEvent evento) {
		try {
		    // Rewrites the typed price in the form CampoMonetario returns; on any exception the
		    // field is reset to "0" and gets the focus back.
		    textPreco.setText(String.valueOf(
			    CampoMonetario.converteTextMonetario(textPreco.getText())));
		} catch (Exception e) {
		    exibirMensagem("Valor " + textPreco.getText() + " inválido!");
		    textPreco.setText("0");
		    textPreco.setFocus();
		}
	    }
	});

	this.comboNome.addModifyListener(new ModifyListener() {
	    public void modifyText(ModifyEvent evento) {
		// Runs a new query on every edit of the name text; an empty result leaves the previous
		// rows in the table.
		produtos = new ProdutoDao().getProdutos(comboNome.getText());
		if (!produtos.isEmpty()) {
		    carregaTabela(produtos);
		}
	    }
	});

	// listener do botao dialog
	this.btnConfirmar.addSelectionListener(new SelectionAdapter() {
	    public void widgetSelected(SelectionEvent evento) {
		// With no valid product the dialog still closes and itemVenda keeps its earlier value.
		if (produto.getId() < 0) {
		    System.out.println("exibir mensagem produto nao selecionado");

		} else {
		    Venda venda = new Venda();
		    venda.setId(0);
		    // The sale always gets payment form 1 and comanda 10, with status "EM ABERTO".
		    venda.setFormaPgto(new FormaPagtoDao().getFormaPgtoId(1));
		    venda.setDataVenda(new Date());
		    venda.setEntrada(preco);
		    venda.setComanda(10); // aqui pegar comanda ativa
		    venda.setStatus("EM ABERTO");

		    // Instaciando o itemvenda
		    itemVenda = new ItemVenda();
		    itemVenda.setId(0);
		    itemVenda.setProduto(produto);
		    if (textQtde.getText().isEmpty()) {
			textQtde.setText("1");
		    }
		    itemVenda.setQuantidade(Integer.valueOf(textQtde.getText()));
		    itemVenda.setPrecoUnitario(produto.getPreco());
		    // Price times quantity; KG counts grams, as on every sale.
		    preco = produto.getPreco() * itemVenda.getQuantidade()
			    / (produto.getUnidade().contains("KG") ? 1000.0 : 1);
		    // For example, a price of 20.0 per KG with quantity 500 gives 20.0 * 500 / 1000 =
		    // 10.0, and a UN item costing 3.5 with quantity 2 gives 7.0.
		    venda.setEntrada(preco);
		    itemVenda.setValorTotal(preco);
		    itemVenda.setVenda(venda);

		}
		getItemVenda();
		shell.dispose();
	    }

	});

	this.btnLimpar.addSelectionListener(new SelectionAdapter() {
	    public void widgetSelected(SelectionEvent evento) {
		limpaCampos();
	    }
	});

	this.tableProduto.addSelectionListener(new SelectionAdapter() {
	    public void widgetSelected(SelectionEvent evento) {
		selecionaProdutoTable();
	    }
	});

    }

    // metodo geral
    private void limpaCampos() {
	// Resets every field to its default and drops the current product, the table rows and the
	// found flag.
	comboNome.setText("");
	textId.setText("");
	textBarcode.setText("");
	textPreco.setText("0");
	comboUnidade.setText("UN");
	textEstoque.setText("1");
	textFabricacao.setText(formatar.dataAtualddMMyyyPadrao());
	textValidade.setText(formatar.dataAtualddMMyyyPadrao());

	tableProduto.removeAll();
	produto = new Produto();
	produtos.clear();
	comboNome.setFocus();
	lblCliSelection.setText("");
	encontrou = false;
    }

    private void pesquisaId() {
	// The product handed in is replaced by the DAO copy with the same id and becomes the only
	// table row.
	this.produto = new ProdutoDao().getProdutoId(this.produto.getId());
	this.produtos.add(this.produto);
	carregaTabela(produtos);
	carregaDados();
    }

    private void pesquisa() {
	switch (this.filtro) {
	case "N":
	    pesquisaNome();
	    break;
	case "ID":
	    pesquisaId();
	    break;
	default:
	    this.comboNome.setText("Faltou definir a pesquisa");
	}
    }

    private void pesquisaNome() {
	// Uses the fixed text "a" as the name search, which also fires the combo's modify listener.
	this.comboNome.setText("a");
	this.produtos = new ProdutoDao().getProdutos(comboNome.getText());
	carregaTabela(produtos);
	carregaDados();
    }

    /**
     * Rebuilds the table from the list: id, barcode, name, price, unit, the two dates as
     * dd/MM/yyyy, and stock, in columns 0 to 7.
     */
    public void carregaTabela(List<Produto> produtos) {
	tableProduto.removeAll();
	for (Produto produto : produtos) {
	    TableItem it = new TableItem(tableProduto, SWT.NULL);
	    it.setText(0, String.valueOf(produto.getId()));
	    it.setText(1, produto.getBarcode());
	    it.setText(2, produto.getNome());
	    it.setText(3, String.valueOf(produto.getPreco()));
	    it.setText(4, produto.getUnidade());
	    it.setText(5, sdf.format(produto.getDataFabricacao()));
	    it.setText(6, sdf.format(produto.getDataValidade()));
	    it.setText(7, String.valueOf(produto.getEstoque()));
	}

    }

    private void selecionaProdutoTable() {
	int indice = this.tableProduto.getSelectionIndex();
	if (indice > -1) {
	    // Fetches the product by row index and the current name text, so the DAO must return the
	    // same order that filled the table.
	    produto = new ProdutoDao().getIndex(indice, comboNome.getText());

	    textQtde.selectAll();
	    textQtde.setFocus();
	    // carregaDados sets the name box to the chosen name, which fires the modify listener and
	    // runs the name search again.
	    carregaDados();
	}
    }

    public static void main(String[] args) {
	// Starts the dialog directly with an empty form.
	new PesquisaProdutoAction();
    }

    private void carregaDados() {
	// The current product becomes the list's only entry before the fields are filled.
	produtos.clear();
	produtos.add(produto);

	this.textId.setText((String.valueOf(this.produto.getId())));

	if (!produto.getBarcode().isEmpty()) {
	    this.textBarcode.setText((String.valueOf(this.produto.getBarcode())));
	}

	this.textEstoque.setText(String.valueOf(this.produto.getEstoque()));
	this.textFabricacao.setText(this.sdf.format(this.produto.getDataFabricacao()));
	this.textValidade.setText(this.sdf.format(this.produto.getDataValidade()));

	this.comboNome.setText(this.produto.getNome());
	this.comboUnidade.setText(this.produto.getUnidade());
	this.textPreco.setText(String.valueOf(this.produto.getPreco()));
	lblCliSelection.setText(produto.getNome());
	encontrou = true;

	// Builds a draft item with a new sale dated now; Confirmar replaces it with a fully priced
	// one.
	Venda venda = new Venda();
	venda.setId(0);

	itemVenda = new ItemVenda();
	itemVenda.setId(0);

	itemVenda.setProduto(produto);

	venda.setDataVenda(new Date());

	itemVenda.setVenda(venda);
	// An empty or non-numeric quantity counts as 1, as Confirmar takes it.
	quantidade = textQtde.getText().matches("[0-9]+") ? Integer.valueOf(this.textQtde.getText()) : 1;
	itemVenda.setQuantidade(quantidade);

    }

    // ***********INTERFACE**************//
    public void criarJanela() {
	// Centres the shell as a modal window, then passes it to manterJanelaShell.
	Interface.centralizarJanelaModal(this.shell);
	Interface.manterJanelaShell(this.shell);
    }

    private void pesquisaProdutoBarcode(String barcode) {
	String idProduto = "";
	// Three barcode forms are handled; a non-empty code matching none of them changes nothing.
	if (!barcode.isEmpty()) {
	    produto = new Produto();
	    // Produto comum (codigo EAN)
	    if (barcode.startsWith("789")) {
		produto = new ProdutoDao().getProdutoBarcode(barcode);
		balanca = false;
		idProduto = barcode;
		Produto p = new ProdutoDao().getProdutoBarcode(idProduto);
		if (p.getBarcode() == null) {
		    encontrou = false;
		    limpaCampos();
		    exibirMensagem("Produto [" + idProduto + "] não encontrado ");
		    textBarcode.setText(idProduto);
		    textBarcode.selectAll();
		    textBarcode.setFocus();

		    // After a miss the user may choose to register the product, which moves the focus to
		    // the name box; otherwise the form is cleared.
		    boolean confirm = Confirmacao.getConfirmacao(shell, "Deseja cadastrar o produto?");
		    if (confirm) {
			comboNome.setFocus();
		    } else {
			limpaCampos();
			textBarcode.setFocus();
		    }
		} else {
		    encontrou = true;
		    System.out.println("Encontrei o produto " + p.getNome());
		    carregaDadosProduto();
		}

		// Produto da balanca barcode
	    } else if (barcode.startsWith("200")) {

		// A scale code keeps characters 1 to 6 as the product code, so "2001234500000" is looked
		// up as "001234".
		produto = new ProdutoDao().getProdutoBarcode(barcode.substring(1, 7)); // PEGO O CODIGO DO PRODUTO PELA
											// POSICAO
											// DA
											// BALANCA
		textBarcode.setText(barcode.substring(1, 7));
		textBarcode.selectAll();
		textBarcode.setFocus();
		balanca = true;
		idProduto = barcode.substring(1, 7);
		Produto p = new ProdutoDao().getProdutoBarcode(idProduto);
		if (p.getBarcode() == null) {
		    exibirMensagem("Produto [" + idProduto + "] não encontrado ");
		    limpaCampos();
		    encontrou = false;
		} else {
		    encontrou = true;
		    System.out.println("Encontrei o produto " + p.getNome());
		    carregaDadosProduto();
		}

		// Os produtos de balanca com barcode de 6 digitos
	    } else if (textBarcode.getText().length() == 6) {
		produto = new ProdutoDao().getProdutoBarcode(textBarcode.getText());

		if (produto.getBarcode() == null) {
		    exibirMensagem("Produto [" + textBarcode.getText() + "] não encontrado ");
		    limpaCampos();
		    encontrou = false;
		} else {
		    encontrou = true;
		    System.out.println("Encontrei o produto " + produto.getNome());
		    carregaDadosProduto();
		}

	    }
	} else {
	    this.exibirMensagem("Insira um id [numerico válido] para o produto!");
	}

    }

    private void carregaDadosProduto() {
	// Copies the found product into the fields and reduces the table to that one row, with no new
	// ItemVenda, and then selects the barcode field for the next scan.
	if (produto.getId() > -1) {
	    textId.setText(String.valueOf(produto.getId()));
	}

	if (produto.getNome().toString().length() > -1) {
	    comboNome.setText(produto.getNome());
	    lblCliSelection.setText(produto.getNome());
	}

	if (produto.getUnidade().toString().length() > -1) {
	    comboUnidade.setText(produto.getUnidade());

	}

	if (produto.getBarcode().toString().length() > -1) {
	    textBarcode.setText(produto.getBarcode());
	}

	textEstoque.setText(String.valueOf(produto.getEstoque()));
	textFabricacao.setText(sdf.format(produto.getDataFabricacao()));
	textValidade.setText(sdf.format(produto.getDataValidade()));
	textPreco.setText(String.valueOf(produto.getPreco()));

	produtos.clear();
	produtos.add(produto);

	textBarcode.selectAll();
	textBarcode.setFocus();
	carregaTabela(produtos);
    }

    // ************ AREA DE MENSAGENS ****************

    private void exibirMensagem(String mensagem) {
	// Every message is shown through Saida with this dialog's shell as its parent.
	Saida.exibirMensagem(shell, mensagem);
    }
}
