/*
 * Adds behaviour to the window built by CadastroClientes by registering listeners, setting the
 * document label from the radio choice, then handing the shell to Interface for centring and
 * display. Customer data flows from ClienteDao into the clientes list and from there into table
 * rows, so a row index is read as a list position. clienteRecuperado holds the customer being
 * edited, and encontrou tells Salvar whether to insert or update. Editing the name, pressing Enter
 * in the name, phone or document field, and selecting a row each reset clientes; Limpar clears all
 * of this state.
 */
package views;

import beans.Cliente;

import dao.ClienteDao;

import formatacao.Formatar;

import java.util.ArrayList;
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
import org.eclipse.swt.widgets.TableItem;

import saida.Saida;

import uteis.Interface;
import uteis.Tecla;

public class CadastroClientesAction extends CadastroClientes {
    /**
     * pesquisa switches on this value. It starts as "NULL", and only verificaFiltro changes it,
     * setting "N" when the name field is non-empty; it is never set back.
     */
    private String filtro = "NULL";
    /**
     * Source of the table rows: carregaTabela writes one row per element in list order.
     */
    private List<Cliente> clientes = new ArrayList<Cliente>();
    private Cliente novoCliente;
    /**
     * Customer shown in the fields; in edit mode geraBean writes the form values straight into
     * this object.
     */
    private Cliente clienteRecuperado;
    /**
     * False makes Salvar insert and true makes it update. selecionaClienteTable, getClienteByNome
     * and carregaDados set it true, and limpaCampos sets it false.
     */
    private boolean encontrou = false;
    /**
     * Mirrors the radio choice and selects CNPJ or CPF formatting in formatarCampoDoc.
     */
    private boolean juridica = false;

    public CadastroClientesAction() {
        eventoBotao();
        // Called once at start so the document label matches the default Fisica selection, which
        // gives "CPF".
        verificarPessoa();
        comboNome.setFocus();
        // Runs last, so listeners and labels are in place before the window is handed to
        // Interface.
        criarJanela();
    }

    private void eventoBotao() {
        // Runs a ClienteDao query on every change to the name text, so typing refreshes the table
        // letter by letter.
        comboNome.addModifyListener(
                new ModifyListener() {
                    @Override
                    public void modifyText(ModifyEvent arg0) {
                        getClienteByNomeModifyText(comboNome.getText());
                    }
                }
        );

        btnSalvar.addSelectionListener(
                new SelectionAdapter() {
                    @Override
                    public void widgetSelected(SelectionEvent arg0) {
                        // A customer loaded from a search, a selection or a save switches the
                        // button from inserting to updating.
                        if (!encontrou) {
                            salvar();
                        } else {
                            alterar();
                        }
                    }
                }
        );
        btnLimpar.addSelectionListener
                (
                        new SelectionAdapter()
                        {
                            @Override
                            public void widgetSelected(SelectionEvent arg0)
                            {
                                limpaCampos();
                            }
                        }
                );
        btnSair.addSelectionListener(
                new SelectionAdapter() {
                    @Override
                    public void widgetSelected(SelectionEvent arg0) {
                        // Disposing the shell also releases the fonts owned by
                        // localResourceManager.
                        shell.dispose();
                    }
                }
        );
        // Switching radios notifies both buttons; verificarPessoa reads each getSelection, so it
        // ends in the same state whichever runs last.
        btnRadioJuridica.addSelectionListener(
                new SelectionAdapter() {
                    @Override
                    public void widgetSelected(SelectionEvent arg0) {
                        verificarPessoa();
                    }
                }
        );
        btnRadioFisica.addSelectionListener(
                new SelectionAdapter() {
                    @Override
                    public void widgetSelected(SelectionEvent arg0) {
                        verificarPessoa();
                    }
                }
        );
        tableCliente.addSelectionListener(
                new SelectionAdapter() {
                    @Override
                    public void widgetSelected(SelectionEvent arg0) {
                        selecionaClienteTable();
                    }
                }
        );
        comboNome.addKeyListener(
                new KeyAdapter() {
                    @Override
                    public void keyPressed(KeyEvent e) {
                        if (new Tecla().Enter(e)) {
                            getClienteByNome();
                        }
                    }
                }
        );
        textTel.addKeyListener(
                new KeyAdapter() {
                    @Override
                    public void keyPressed(KeyEvent e) {
                        if (new Tecla().Enter(e)) {
                            getClienteByPhone();
                        }
                    }
                }
        );
        textTel.addFocusListener(
                new FocusAdapter() {
                    @Override
                    public void focusLost(FocusEvent arg0) {
                        formatarCampoPhone();
                    }
                }
        );
        textDoc.addKeyListener(
                new KeyAdapter() {
                    @Override
                    public void keyPressed(KeyEvent e) {
                        if (new Tecla().Enter(e)) {
                            pesquisaDoc();
                        }
                    }
                }
        );
        textDoc.addFocusListener(
                new FocusAdapter() {
                    @Override
                    public void focusLost(FocusEvent arg0) {
                        formatarCampoDoc();
                    }
                }
        );
    }

    /**
     * With Fisica or Juridica selected, only the matching branch runs and sets both the label and
     * juridica.
     */
    public void verificarPessoa() {
        if (btnRadioJuridica.getSelection()) {
            lblLbldoc.setText("CNPJ");
            juridica = true;
        }
        if (btnRadioFisica.getSelection()) {
            lblLbldoc.setText("CPF");
            juridica = false;
        }
    }

    /**
     * Queries by the combo's current text, replaces clientes with the result and redraws the table
     * from it.
     */
    private void getClienteByNomeModifyText(String text) {
        clientes = new ClienteDao().getClientes(comboNome.getText());
        carregaTabela(clientes);
    }

    private void limpaCampos() {
        // A fresh Cliente rather than null, so later reads of clienteRecuperado find an object.
        clienteRecuperado = new Cliente();
        encontrou = false;
        textId.setText("");
        comboNome.setText("");
        textEndereco.setText("");
        textDoc.setText("");
        textTel.setText("");

        // The table and clientes are emptied together, which keeps row indexes and list positions
        // in step.
        tableCliente.removeAll();
        novoCliente = new Cliente();
        clientes.clear();
        comboNome.setFocus();
        btnSalvar.setText("Salvar");
        lblCliSelection.setText("lblClienteSelection");
    }

    private void salvar() {
        // encontrou is false here, so geraBean builds a new Cliente from the form.
        geraBean();
        new ClienteDao().cadastrar(novoCliente);
        exibirMensagem("Cliente cadastrado com sucesso!");
        // pesquisa refreshes clientes only when filtro is "N", which verificaFiltro sets whenever
        // the name field is non-empty.
        pesquisa();
        // The stored customer, the last of its name by id, is loaded so the next Salvar updates it.
        if (!clientes.isEmpty()) {
            // carregaDados also sets encontrou to true and relabels the button "Alterar".
            clienteRecuperado = clientes.get(clientes.size() - 1);
            carregaDados();
        }
    }

    private void alterar() {
        // encontrou is true here, so geraBean overwrites clienteRecuperado itself before it goes
        // to the DAO.
        geraBean();
        new ClienteDao().alterar(novoCliente);
        exibirMensagem("Dados do cliente alterados com sucesso!");
        pesquisa();
        // Shows the name as geraBean stored it, upper-cased; for example "ana" becomes "ANA".
        lblCliSelection.setText(novoCliente.getNome());
    }

    /**
     * The row index is the position in clientes, the list the table was last loaded from by any
     * search. The index is -1 when nothing is selected.
     */
    private void selecionaClienteTable() {
        int selectedIndex = tableCliente.getSelectionIndex();
        if (selectedIndex > -1) {
            clienteRecuperado = clientes.get(selectedIndex);
            // clientes is reduced to the chosen customer; the table is not reloaded here, so its
            // rows stay as they were.
            clientes.clear();
            clientes.add(clienteRecuperado);
            carregaDados();
            encontrou = true;
        }
    }

    private void getClienteByNome() {
        if (!(comboNome.getText().isEmpty())) {
            // Fetches one customer by the exact combo text and puts it into clientes as the only
            // element.
            clienteRecuperado = new ClienteDao().getClienteNome(comboNome.getText());
            clientes.clear();
            clientes.add(clienteRecuperado);
            carregaDados();
            encontrou = true;
            carregaTabela(clientes);
        } else {
            System.out.println("Preencher campo nome [ComboBox]");
        }
    }

    private void getClienteByPhone() {
        if (!(textTel.getText().isEmpty())) {
            // Replaces clientes with the phone matches; the fields, encontrou and
            // clienteRecuperado are left unchanged.
            clientes = new ClienteDao().getClientesTelefone(textTel.getText());
            carregaTabela(clientes);
        } else {
            System.out.println("Preencher o campo telefone");
        }
    }

    private void formatarCampoPhone() {
        // Every string contains the empty string, so the second test is always false and
        // formatting runs only when the field is non-empty.
        if ((!(textTel.getText().isEmpty())) || (!(textTel.getSelectionText().contains("")))) {
            textTel.setText(Formatar.formatarTelefone(textTel.getText()));
        }
    }

    private void pesquisaDoc() {
        if (!(textDoc.getText().isEmpty())) {
            // Searches with the text as it stands; the CPF or CNPJ format is applied only when the
            // field loses focus.
            clientes = new ClienteDao().getClientesDocumento(textDoc.getText());
            carregaTabela(clientes);
        } else {
            System.out.println("Preencher o campo Documento");
        }
    }

    private void formatarCampoDoc() {
        if ((!(textDoc.getText().isEmpty())) || (!(textDoc.getSelectionText().contains("")))) {
            // juridica, set by verificarPessoa, selects CPF formatting for Fisica and CNPJ
            // formatting for Juridica.
            if (!juridica) {
                textDoc.setText(Formatar.formatarCpf(textDoc.getText()));
            } else {
                textDoc.setText(Formatar.formatarCnpj(textDoc.getText()));
            }
        }
    }

    private void carregaDados() {
        // Null values are skipped, so the matching field keeps its previous text; for example, a
        // customer with no documento leaves textDoc unchanged.
        if (clienteRecuperado.getNome() != null) {
            comboNome.setText(clienteRecuperado.getNome());
            lblCliSelection.setText(clienteRecuperado.getNome());
        }
        // Any id of 0 or more is shown, including 0.
        if (clienteRecuperado.getId() > -1) {
            textId.setText(String.valueOf(clienteRecuperado.getId()));
        }
        if (clienteRecuperado.getDocumento() != null) {
            textDoc.setText(clienteRecuperado.getDocumento());
        }
        if (clienteRecuperado.getCelular() != null) {
            textTel.setText(clienteRecuperado.getCelular());
        }
        if (clienteRecuperado.getEndereco() != null) {
            textEndereco.setText(clienteRecuperado.getEndereco());
        }
        encontrou = true;
        btnSalvar.setText("Alterar");
    }

    private void verificaFiltro() {
        if (!(comboNome.getText().isEmpty())) {
            filtro = "N";
        }
    }

    private void pesquisa() {
        verificaFiltro();
        // Only "N" runs a query, by the current name through the same DAO call as the modify
        // listener.
        switch (filtro) {
            case "N":
                clientes = new ClienteDao().getClientes(comboNome.getText());
                carregaTabela(clientes);
                break;
            case "ID":
                break;
            case "CPF":
                break;
            default:
                comboNome.setText("Faltou definir a pesquisa");
                break;
        }
    }


    /**
     * Rebuilds every row; the cell indexes 0 to 4 follow the column order Código, Nome, Telefone,
     * Endereço, Documento.
     */
    public void carregaTabela(List <Cliente> clientes) {
        tableCliente.removeAll();
        for (Cliente cliente : clientes) {
            TableItem it = new TableItem(tableCliente, SWT.NONE);
            // The id is always written, while a null text field leaves its cell empty.
            it.setText(0, String.valueOf(cliente.getId()));
            if (cliente.getNome() != null) it.setText(1, cliente.getNome());
            if (cliente.getCelular() != null) it.setText(2, cliente.getCelular());
            if (cliente.getEndereco() != null) it.setText(3, cliente.getEndereco());
            if (cliente.getDocumento() != null) it.setText(4, cliente.getDocumento());
        }
    }


    /**
     * Checks the fields in order, stops at the first empty one, shows a message, focuses that
     * field and returns false; it returns true only when all four are filled.
     */
    public boolean verificaCamposNulo() {
        if (textId.getText().isEmpty()) {
            enviaMensagem("Informe o Id!");
            textId.setFocus();
            return false;
        }
        if (comboNome.getText().isEmpty()) {
            enviaMensagem("Preencha o campo nome!");
            comboNome.setFocus();
            return false;
        }
        if (textDoc.getText().isEmpty()) {
            enviaMensagem("Preencha o campo docuemnto!");
            textDoc.setFocus();
            return false;
        }
        if (textEndereco.getText().isEmpty()) {
            enviaMensagem("Informe o tipo de pessoa!");
            textEndereco.setFocus();
            return false;
        }
        return true;
    }

    /**
     * Shows the text through Saida with the shell as parent, as exibirMensagem does.
     */
    public void enviaMensagem(String texto) {
        Saida.exibirMensagem(shell, texto);
    }

    private void geraBean() {
        if (!encontrou) {
            // A new customer gets a fresh bean; an existing one reuses clienteRecuperado, so the
            // update carries its id.
            novoCliente = new Cliente();
        } else {
            novoCliente = clienteRecuperado;
        }
        novoCliente.setNome(comboNome.getText().toUpperCase());
        novoCliente.setCelular(textTel.getText().toUpperCase());
        novoCliente.setEndereco(textEndereco.getText().toUpperCase());
        // Name, phone and address are upper-cased, while the document keeps its typed form.
        novoCliente.setDocumento(textDoc.getText());
    }

    public void criarJanela() {
        //Centralizar a janela
        Interface.centralizarJanelaModal(shell);
        Interface.manterJanelaShell(shell);
    }

    private void exibirMensagem(String mensagem) {
        Saida.exibirMensagem(shell, mensagem);}

    /**
     * Building the object creates the window, wires it and passes it to Interface in criarJanela.
     */
    public static void main(String[] args) {
        new CadastroClientesAction();
    }
}
